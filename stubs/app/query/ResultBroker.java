// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.query.ResultBroker): only the members they call. Nothing in the
// app reaches it.
package app.query;

import com.google.android.gms.internal.ads.u4_2;

public class ResultBroker {
    public u4_2 queue;
}
