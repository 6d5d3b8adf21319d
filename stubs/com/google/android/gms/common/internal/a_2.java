// Stand-in for a part of the sign-in internals the Google Mobile Ads SDK carries from play-services-base (not
// served here), under the name the library copies in app/tasks and app/ads use
// (com.google.android.gms.common.internal.a_2): only the members they call. Nothing in the app reaches it.
package com.google.android.gms.common.internal;

import app.signin.SignInClient;

public class a_2 implements SignInClient {
    public void p() {
    }
}
