// Stand-in for firebase-components ComponentFactory. Only the members the first-commit library copies call.
package container;

public interface ComponentFactory { Object create(ComponentContainer container); }
