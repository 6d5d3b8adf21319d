/*
 * Builds Handlers whose messages can be asynchronous, choosing the route by API level. From API 28
 * it calls createAsync through reflection. Below that it tries the three-argument constructor with
 * async true, and falls back to a plain Handler. A main-looper dispatcher is made once when the
 * object initializes, and is null if that throws.
 */
package app.ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Creates handlers for a looper, using asynchronous handlers where the platform allows it.
 */
object HandlerFactory {
    @Volatile private var choreographer: Choreographer? = null
    private val mainDispatcher = try {
        Result.success(createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher())
    } catch (e: Throwable) {
        Result.failure<HandlerDispatcher>(e)
    }.getOrNull()

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (!async) {
            return Handler(looper)
        }
        val version = Build.VERSION.SDK_INT
        if (version >= 28) {
            // createAsync is static, so invoke gets null as its receiver. A reflection failure
            // here is not caught and reaches the caller.
            return Handler::class.java.getDeclaredMethod("createAsync", android.os.Looper::class.java).invoke(null, looper) as Handler
        }
        try {
            return Handler::class.java.getDeclaredConstructor(
                android.os.Looper::class.java,
                android.os.Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            ).newInstance(looper, null, true) as Handler
        } catch (ignored: NoSuchMethodException) {
        }
        // This is reached when async is requested but the constructor is absent, so the messages
        // are not asynchronous.
        return Handler(looper)
    }
}
