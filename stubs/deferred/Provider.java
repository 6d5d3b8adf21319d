// Stand-in for firebase-components Provider. Only the members the first-commit library copies call.
package deferred;

public interface Provider { Object get(); }
