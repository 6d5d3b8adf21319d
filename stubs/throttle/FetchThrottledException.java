// Stand-in for firebase-config FirebaseRemoteConfigFetchThrottledException. Only the members the first-commit library copies call.
package throttle;

public class FetchThrottledException extends Exception {}
