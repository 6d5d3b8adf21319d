// Stand-in for firebase-config RemoteConfigComponent. Only the members the copied library code calls.
package remote;

public class RemoteConfigComponent {}
