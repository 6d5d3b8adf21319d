// Stand-in for a part of the sign-in internals the Google Mobile Ads SDK carries from play-services-base (not
// served here), under the name the library copies in app/tasks and app/ads use
// (app.connect.SignInCoordinatorImpl): only the members they call. Nothing in the app reaches it.
package app.connect;

import app.common.AccountAccessor;
import app.status.ConnectionStatus;
import com.google.android.gms.common.api.Scope;
import java.util.Set;

public class SignInCoordinatorImpl implements SignInCallbacks {
    public AccountAccessor account;
    public Set<Scope> scopes;
    public boolean started;
    public Client client;

    public void fail(ConnectionStatus status) {
    }

    public interface Client {
        void onSuccess(AccountAccessor account, Set<Scope> scopes);
    }
}
