// Stand-in for a part of the sign-in internals the Google Mobile Ads SDK carries from play-services-base (not
// served here), under the name the library copies in app/tasks and app/ads use (app.common.SignInResult):
// only the members they call. Nothing in the app reaches it.
package app.common;

import app.status.ConnectionStatus;

public class SignInResult {
    public ConnectionStatus status;
    public AccountAccessor accessor;

    public AccountAccessor getAccountAccessor() {
        return accessor;
    }
}
