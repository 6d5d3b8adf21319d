// Stand-in for firebase-components Provider. Only the members the copied library code calls.
package deferred;

public interface Provider { Object get(); }
