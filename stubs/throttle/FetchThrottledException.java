// Stand-in for firebase-config FirebaseRemoteConfigFetchThrottledException. Only the members the copied library code calls.
package throttle;

/**
 * No throttle-end time.
 */
public class FetchThrottledException extends Exception {}
