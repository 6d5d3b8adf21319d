/*
 * Declares an empty abstract class that carries only a type parameter S.
 */
package app.util;

public abstract class TypedMarker<S> {
}
