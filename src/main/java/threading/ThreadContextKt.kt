@file:JvmName("ThreadContextKt")
package threading

import threading.Symbol
import threading.ThreadState
import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    @Suppress("NAME_SHADOWING")
    var oldState = oldState
    // With no ThreadContextElement the fold stays 0; one match gives that element, two give 2, three give
    // 3.
    if (oldState == null) oldState = context.fold(0, countAll)!!
    if (oldState === 0) return NO_THREAD_ELEMENTS
    return when (oldState) {
        is Int -> context.fold(ThreadState(context, oldState), updateState)
        else -> (oldState as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    return when (oldState) {
        is ThreadState -> {
            // Elements are restored in the reverse order of their update
            for (i in oldState.elements.indices.reversed()) {
                val element = oldState.elements[i]
                (element as ThreadContextElement<Any?>).restoreThreadContext(context, oldState.values[i])
            }
        }
        else -> {
            // A single element saved only its old value, so the element is looked up again.
            val updater = context.fold(null, findAll) as ThreadContextElement<Any?>
            updater.restoreThreadContext(context, oldState)
        }
    }
}

val updateState: Function2<ThreadState, CoroutineContext.Element, ThreadState> =
    { state, element ->
        if (element is ThreadContextElement<*>) {
            val oldValue = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
            // Old value and element share slot i, keeping values and elements aligned for the reverse restore.
            state.values[state.i] = oldValue
            state.elements[state.i] = element
            state.i++
        }
        state
    }

val findAll: Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> =
    { last, element ->
        last ?: (element as? ThreadContextElement<*>)
    }

// Yields the single element itself when only one is found, otherwise a count
val countAll: Function2<Any?, CoroutineContext.Element, Any?> =
    { count: Any?, element: CoroutineContext.Element ->
        if (element is ThreadContextElement<*>) {
            val n = count as? Int ?: 1
            if (n == 0) element else n + 1
        } else count
    }
