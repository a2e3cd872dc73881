/*
 * Sets and later restores per-thread values for the `ThreadContextElement` entries in a
 * `CoroutineContext`. `updateThreadContext` counts those elements, or takes a count supplied
 * earlier. It returns a marker for none, the element's previous value for one, or a `ThreadState`
 * recording each element and its previous value for several. That return value must be passed to
 * `restoreThreadContext` with the same context, which undoes the update.
 */
package threadcontext

import coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Returned by `updateThreadContext` when the context has no thread elements, and recognized by
 * `restoreThreadContext` as meaning there is nothing to undo.
 */
@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

// A single element is returned as itself; more than one is returned as their count
@JvmField
val countAll: (Any?, CoroutineContext.Element) -> Any? =
    { countOrElement, element ->
        if (element is ThreadContextElement<*>) {
            // Traced from a start of 0: the first element sees 0 and returns itself. The second
            // sees a non-Int, so `count` is 1 and the result is 2. A third element makes it 3.
            val count = countOrElement as? Int ?: 1
            if (count == 0) element
            else count + 1
        } else countOrElement
    }

/**
 * Keeps the first `ThreadContextElement` met in fold order and ignores all later ones.
 */
@JvmField
val findElement: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { found, element ->
        found ?: element as? ThreadContextElement<*>
    }

// Updates every element and records it with its previous value
@JvmField
val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState =
    { state, element ->
        if (element is ThreadContextElement<*>) {
            // Slots are filled from index 0 in fold order, each slot pairing an element with the
            // value it replaced. `restoreThreadContext` walks these slots backwards.
            val oldValue = element.updateThreadContext(state.context)
            val values = state.values
            val index = state.index
            values[index] = oldValue
            state.index = index + 1
            state.elements[index] = element as ThreadContextElement<Any?>
        }
        state
    }

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null `oldState` lets a caller reuse a count computed earlier and skip recounting.
    val state = oldState ?: countThreadElements(context)
    return if (state == 0) NO_THREAD_ELEMENTS
    else if (state is Int) context.fold(ThreadState(context, state), updateState)
    else (state as ThreadContextElement<Any?>).updateThreadContext(context)
}

/**
 * The fold starts at 0 and `countAll` returns only an Int or an element, so the result is never
 * null.
 */
fun countThreadElements(context: CoroutineContext): Any =
    context.fold(0 as Any?, countAll)!!

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState == NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Restore in the reverse order of the update
        for (i in oldState.elements.size - 1 downTo 0) {
            oldState.elements[i]!!.restoreThreadContext(oldState.values[i])
        }
    } else (context.fold(null, findElement) as ThreadContextElement<Any?>).restoreThreadContext(oldState)
}
