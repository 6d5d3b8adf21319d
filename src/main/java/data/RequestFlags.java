/*
 * Both flags are plain statics with no persistence or locking, so they start false in every new
 * process and keep whatever was last written until it ends.
 */
package data;

/**
 * Results of the two start-up requests of WelcomeActivity, kept for the life of the process.
 * appDetailsLoaded: the app-details document (server list) arrived; fileDetailsLoaded: the
 * connection-file document arrived. MainActivity reads them as its access flags (usage panel and
 * server list) and sends the user back to the start-up screen while both are false, e.g. after
 * the process was restarted.
 */
public final class RequestFlags {
    public static boolean appDetailsLoaded;
    public static boolean fileDetailsLoaded;

    private RequestFlags() {
    }
}
