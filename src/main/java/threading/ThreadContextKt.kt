@file:JvmName("ThreadContextKt")
package threading

import threading.q_2
import threading.v_2
import app.util.bytes.o1_2
import kotlin.coroutines.CoroutineContext

@JvmField
val NO_THREAD_ELEMENTS = q_2("NO_THREAD_ELEMENTS")

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    @Suppress("NAME_SHADOWING")
    var oldState = oldState
    // With no o1_2 element the fold stays 0; one match gives that element, two give 2, three give
    // 3.
    if (oldState == null) oldState = context.fold(0, countAll)!!
    if (oldState === 0) return NO_THREAD_ELEMENTS
    return when (oldState) {
        is Int -> context.fold(v_2(context, oldState), updateState)
        else -> (oldState as o1_2<Any?>).w0(context)
    }
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    return when (oldState) {
        is v_2 -> {
            // Elements are restored in the reverse order of their update
            for (i in oldState.c.indices.reversed()) {
                val element = oldState.c[i]
                (element as o1_2<Any?>).s0(context, oldState.b[i])
            }
        }
        else -> {
            // A single element saved only its old value, so the element is looked up again.
            val updater = context.fold(null, findAll) as o1_2<Any?>
            updater.s0(context, oldState)
        }
    }
}

val updateState: Function2<v_2, CoroutineContext.Element, v_2> =
    { state, element ->
        if (element is o1_2<*>) {
            val oldValue = (element as o1_2<Any?>).w0(state.a)
            // Old value and element share slot d, keeping b and c aligned for the reverse restore.
            state.b[state.d] = oldValue
            state.c[state.d] = element
            state.d++
        }
        state
    }

val findAll: Function2<o1_2<*>?, CoroutineContext.Element, o1_2<*>?> =
    { last, element ->
        last ?: (element as? o1_2<*>)
    }

// Yields the single element itself when only one is found, otherwise a count
val countAll: Function2<Any?, CoroutineContext.Element, Any?> =
    { count: Any?, element: CoroutineContext.Element ->
        if (element is o1_2<*>) {
            val n = count as? Int ?: 1
            if (n == 0) element else n + 1
        } else count
    }
