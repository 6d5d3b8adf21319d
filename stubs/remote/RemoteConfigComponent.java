// Stand-in for firebase-config RemoteConfigComponent. Only the members the first-commit library copies call.
package remote;

public class RemoteConfigComponent {}
