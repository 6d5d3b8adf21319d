/*
 * Checked exception that always carries the fixed ENGLISH message plus the given cause.
 */
package app.ads;

public final class WebViewInitException extends Exception {
    public WebViewInitException(final String message, final Throwable cause) {
        super(ENGLISH, cause);
    }

    private static final String ENGLISH = "Webview initialization failed.";

}
