package com.lorbetra.welvolor.core.extentions

import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.newFixedThreadPoolContext

/**
 * Two shared threads serve every load call and are never closed.
 */
val loaderContext = newFixedThreadPoolContext(2, "loader")

fun LifecycleOwner.followLifecycle(job: Job) {
    lifecycle.addObserver(CoroutineLifecycleListener(job))
}

/**
 * Lazily loads the given load function asynchronously on the context, bound to this owner's lifecycle
 */
fun <T> LifecycleOwner.load(
    context: CoroutineContext = loaderContext,
    loadFunction: () -> T
): Deferred<T> {
    // Lazy: nothing runs until the deferred is started or awaited, e.g. by then().
    val deferred = CoroutineScope(context).async(context, CoroutineStart.LAZY) {
        loadFunction()
    }
    this.followLifecycle(deferred)
    return deferred
}

/**
 * Awaits the deferred result and passes it to [uiFunction]
 */
fun <T> Deferred<T>.then(uiFunction: (T) -> Unit) {
    // Runs on the main thread; await() also starts a lazy
    // deferred.
    GlobalScope.launch(Dispatchers.Main) { uiFunction(await()) }
}
