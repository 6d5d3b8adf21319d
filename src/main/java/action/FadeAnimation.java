/*
 * Animates a view's alpha after cancelling any running animation on it, so two fades never
 * overlap; a null view is ignored.
 */
package action;

import android.view.View;

/**
 * Fades a view from its current alpha to the given one.
 */
public final class FadeAnimation {

    private FadeAnimation() {
    }

    public static void fadeTo(View view, float alpha, int durationMs) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.animate().alpha(alpha).setDuration(durationMs).start();
    }
}
