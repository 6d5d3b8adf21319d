/*
 * Two plain static flags shared across the process with no synchronization; a new process starts
 * both at false again.
 */
package state;

/**
 * Start-up state read by WelcomeActivity.onResume: isConnected sends the user straight to the
 * main screen; isChecking means a loading step is already under way, so no new one is posted.
 * Both start false, which gives the normal loading path.
 */
public final class ConnectionState {
    public static boolean isConnected;
    public static boolean isChecking;

    private ConnectionState() {
    }
}
