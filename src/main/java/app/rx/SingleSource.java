/*
 * Marker type that Single implements; it declares no methods.
 */
package app.rx;

public interface SingleSource<T> {
}
