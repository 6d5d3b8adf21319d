/*
 * Switches no thread itself, so callers choose the thread the flag is delivered on.
 */
package app.result

import id.lanmevia.imageapp.ui.result.ResultViewModel

/**
 * Forwards the flag to resultCallback; executeGenerateResult calls it on the main thread.
 */
fun ResultViewModel.viewedState(it: Boolean) {
    resultCallback.onLoadingChanged(it)
}
