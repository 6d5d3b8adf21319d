// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.ads.JsLoadedListener): only the members they call. Nothing in the
// app reaches it.
package app.ads;

import app.util.ValueHolder;
import com.google.android.gms.internal.ads.r0_2;
import com.google.android.gms.internal.ads.s0_2;

public class JsLoadedListener {
    public JsLoadedListener(s0_2 factory, CompletionListener listener, r0_2 engine) {
    }

    public JsLoadedListener(s0_2 factory, r0_2 engine, ValueHolder<JsLoadedListener> self) {
    }
}
