/*
 * Builds derived LiveData streams and subscribes lambdas to them. Each combining or filtering
 * helper wraps its source in a MediatorLiveData whose callbacks decide what to republish. The
 * setters write through setValue, so they must run on the main thread.
 */
package com.lorbetra.welvolor.core.extentions

import androidx.appcompat.app.AppCompatActivity
import androidx.arch.core.util.Function
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

/**
 * Emits a pair only once both sides hold non-null values, then again on each change of either
 * side. A null from either side sets the output to null until that side is non-null again: A=1,
 * B=2 gives (1,2), then B=null gives null.
 */
fun <A, B> LiveData<A>.combineLatest(b: LiveData<B>): LiveData<Pair<A, B>> {
    val mediator = MediatorLiveData<Pair<A, B>>()
    var lastA: A? = null
    var lastB: B? = null

    mediator.addSource(this) {
        if (it == null && mediator.value != null) {
            mediator.value = null
        }

        lastA = it

        if (lastA != null && lastB != null)
            mediator.value = Pair<A, B>(lastA!!, lastB!!)
    }

    mediator.addSource(b) {
        if (it == null && mediator.value != null) {
            mediator.value = null
        }

        lastB = it

        if (lastA != null && lastB != null) {
            mediator.value = Pair<A, B>(lastA!!, lastB!!)
        }
    }

    return mediator
}

fun <X, Y> LiveData<X>.mapDistinct(transform: (X) -> Y): LiveData<Y> {
    return this.map { transform(it) }.distinctUntilChanged()
}

/**
 * Nulls from the source are dropped, so the output keeps its last mapped value.
 */
fun <X, Y> LiveData<X>.mapSkipNulls(func: (X) -> Y): MutableLiveData<Y> {
    val output = MediatorLiveData<Y>()
    output.addSource(this) {
        it?.let { input ->
            output.value = func(input)
        }
    }
    return output
}

/**
 * Emits a value only when its transform key differs from the key of the last emitted value. Nulls
 * are never emitted, so a null first value leaves the output empty and lets the next value
 * through.
 */
fun <X, Y> LiveData<X>.distinctUntilChanged(transform: (X) -> Y): LiveData<X> {
    val outputLiveData = MediatorLiveData<X>()
    outputLiveData.addSource(this, object : Observer<X> {
        var firstTime = true

        override fun onChanged(nextValue: X) {
            val previousValue: X? = outputLiveData.value

            if (firstTime || (previousValue == null && nextValue != null) ||
                (previousValue != null && transform(previousValue) != transform(nextValue))
            ) {
                firstTime = false
                nextValue?.let {
                    outputLiveData.value = nextValue
                }
            }
        }
    })

    return outputLiveData
}

fun <T, LD : LiveData<T>> AppCompatActivity.observeState(liveData: LD, block: (T) -> Unit) {
    liveData.observe(this, object : Observer<T> {
        override fun onChanged(t: T) {
            block(t)
        }
    })

}

/**
 * Binds to the view lifecycle, so it must be called while the fragment has a view, and observation
 * stops when that view is destroyed.
 */
fun <T, LD : LiveData<T>> Fragment.observeState(liveData: LD, block: (T) -> Unit) {
    liveData.observe(this.viewLifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            block(t)
        }
    })
}

fun <T> LiveData<T>.observeState(
    owner: LifecycleOwner,
    observer: (T) -> Unit
) {
    observe(owner, Observer(observer))
}

fun <T : Any?> MutableLiveData<T>.onNext(item: T) {
    value = item
}

/**
 * Throws IllegalStateException when the value is unset or null.
 */
fun <T> LiveData<T>.requireValue(): T = checkNotNull(value)

fun <T> MutableLiveData<T>.setDefault(item: T): MutableLiveData<T> {
    this.value = item
    return this
}
