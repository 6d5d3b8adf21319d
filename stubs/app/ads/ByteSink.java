// Stand-in for a part of the Google Mobile Ads SDK's internals (not served here), under the name the library
// copies in app/tasks and app/ads use (app.ads.ByteSink): only the members they call. Nothing in the app
// reaches it.
package app.ads;

import java.io.ByteArrayOutputStream;

public class ByteSink extends ByteArrayOutputStream {
    public ByteSink(int size) {
        super(size);
    }

    public ByteSequence toByteSequence() {
        return new ByteSequence(toByteArray());
    }
}
