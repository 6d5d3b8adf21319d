// Stand-in for firebase-components ComponentFactory. Only the members the copied library code calls.
package container;

public interface ComponentFactory { Object create(ComponentContainer container); }
