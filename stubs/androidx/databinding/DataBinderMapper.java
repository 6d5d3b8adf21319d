// Stand-in for databinding-runtime's DataBinderMapper (not served); the app maps no layouts to bindings.
package androidx.databinding;

/**
 * Declares none of the library class's abstract mapping methods.
 */
public abstract class DataBinderMapper {
}
