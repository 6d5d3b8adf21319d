/*
 * Receives result-screen events: dismissal, a loaded result, a changed item position and loading
 * state.
 */
package app.result;

import compress.model.ImageResult;

public interface ResultViewCallbacks {

    void onDismiss();

    void onResultLoaded(ImageResult result);

    void onItemChanged(int position);

    void onLoadingChanged(boolean isLoading);
}
