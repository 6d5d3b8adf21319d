// Stand-in for firebase-components ComponentContainer. Only the members the first-commit library copies call.
package container;

public interface ComponentContainer {}
