// Stand-in for a part of the sign-in internals the Google Mobile Ads SDK carries from play-services-base (not
// served here), under the name the library copies in app/tasks and app/ads use (app.auth.SignInResponse):
// only the members they call. Nothing in the app reaches it.
package app.auth;

import app.common.SignInResult;
import app.status.ConnectionStatus;

public class SignInResponse {
    public ConnectionStatus status;
    public SignInResult result;
}
