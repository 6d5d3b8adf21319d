/*
 * Stand-in for LightCompressor's CompressionListener (not served), under the obfuscated name the app's
 * code implements (q2.a_2: a start, b success, c failure, d progress, e cancelled). It answers the
 * VideoCompressor stand-in's calls by handing each to the member of that name.
 */
package q2;

import com.abedelazizshe.lightcompressorlibrary.CompressionListener;

public interface a_2 extends CompressionListener {
    void a();

    void b();

    void c(String failureMessage);

    void d(float percent);

    void e();

    @Override
    default void onStart() {
        a();
    }

    @Override
    default void onSuccess() {
        b();
    }

    @Override
    default void onFailure(String failureMessage) {
        c(failureMessage);
    }

    @Override
    default void onProgress(float percent) {
        d(percent);
    }

    @Override
    default void onCancelled() {
        e();
    }
}
