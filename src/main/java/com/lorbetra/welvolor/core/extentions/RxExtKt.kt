package com.lorbetra.welvolor.core.extentions

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// subscribe on io
fun <T> Single<T>.sio() = this.subscribeOn(Schedulers.io())

// observe on UI (main) thread
fun <T> Single<T>.oui() = this.observeOn(AndroidSchedulers.mainThread())
