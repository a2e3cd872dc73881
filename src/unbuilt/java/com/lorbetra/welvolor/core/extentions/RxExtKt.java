/*
 * Two helpers wrap a Single: sio wraps it in g_2 with the scheduler held in xi.a_2.b, and oui
 * wraps it in f_2 with one from di.a_2.a().
 */
package com.lorbetra.welvolor.core.extentions;

import ci.r_2;

import io.reactivex.Single;

import pi.f_2;
import pi.g_2;

public final class RxExtKt {
    public static final <T> Single<T> sio(Single<T> $this$sio) {
        r_2 scheduler = xi.a_2.b;
        // A null scheduler throws NullPointerException before any wrapper is built.
        if (scheduler != null) {
            return new g_2($this$sio, scheduler);
        } else {
            throw new NullPointerException("scheduler is null");
        }
    }

    public static final <T> Single<T> oui(Single<T> $this$oui) {
        di.b_2 scheduler = di.a_2.a();
        return new f_2($this$oui, scheduler);
    }

}
