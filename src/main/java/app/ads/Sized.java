/*
 * Contract for objects that report an integer size.
 */
package app.ads;

public interface Sized {
    int size();
}
