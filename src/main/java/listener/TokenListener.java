/*
 * Logs only whether fetching the messaging token succeeded and whether a token came back.
 */
package listener;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives the push-messaging token at start-up. Only the outcome is logged, never the token.
 */
public final class TokenListener implements OnCompleteListener<String> {
    /**
     * Stateless, so one shared instance serves every request.
     */
    public static final TokenListener INSTANCE = new TokenListener();

    private TokenListener() {
    }

    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful()) {
            String token = task.getResult();
            // A null or empty result is logged as "none" rather than treated as a failure.
            Log.d("TokenListener", token == null || token.isEmpty() ? "token: none" : "token received");
        } else {
            // The task's exception is attached to the warning so the cause appears in the log.
            Log.w("TokenListener", "fetching the messaging token failed", task.getException());
        }
    }
}
