// Stand-in for firebase-common-ktx's Firebase object (not served), under the name the app's code
// passes to analytics.AnalyticsFactory (firebase.FirebaseEntry.INSTANCE).
package firebase;

public final class FirebaseEntry {
    public static final FirebaseEntry INSTANCE = new FirebaseEntry();

    private FirebaseEntry() {
    }
}
