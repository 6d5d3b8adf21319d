// Stand-in for a part of the sign-in internals the Google Mobile Ads SDK carries from play-services-base (not
// served here), under the name the library copies in app/tasks and app/ads use (app.connect.SignInTask): only
// the members they call. Nothing in the app reaches it.
package app.connect;

import app.api.ApiClient;
import app.signin.SignInClient;
import app.signin.SignInOptions;
import com.google.android.gms.common.api.Scope;
import java.util.Set;

public class SignInTask {
    public static ApiClient.ClientBuilder<? extends SignInClient, SignInOptions> clientBuilder;
    public SignInCallbacks callbacks;
    public Set<Scope> scopes;
    public SignInClient client;
}
