/*
 * Toast.makeText needs a thread with a Looper, so call this from the main thread.
 */
package extensions

import android.view.View
import android.widget.Toast

/**
 * Shows [message] as a short toast in the view's context.
 */
fun View.toToast(message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
