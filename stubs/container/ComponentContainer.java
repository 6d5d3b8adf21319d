// Stand-in for firebase-components ComponentContainer. Only the members the copied library code calls.
package container;

public interface ComponentContainer {}
