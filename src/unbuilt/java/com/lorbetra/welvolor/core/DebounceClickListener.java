/*
 * Click listener that forwards a click to the wrapped function only when more than
 * debounceInterval milliseconds have passed since the previous click, measured with
 * SystemClock.elapsedRealtime.
 */
package com.lorbetra.welvolor.core;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DebounceClickListener implements View.OnClickListener {
    private long firstClickTime;
    private final int debounceInterval;
    private final Function1<View, Unit> debouncedCLick;

    @Override
    public void onClick(View v) {
        long clickTime = SystemClock.elapsedRealtime();
        long elapsed = clickTime - this.firstClickTime;
        int interval = this.debounceInterval;
        // The comparison is strict, so a gap exactly equal to the interval is ignored.
        // firstClickTime starts at 0, so the first click passes unless it comes within the
        // interval after boot.
        if(elapsed > (long)interval) {
            this.debouncedCLick.invoke(v);
        }

        // This is updated on every click, including ignored ones. With an interval of 500, taps at
        // 10000, 10300, 10600 and 11200 invoke, skip, skip and invoke, so steady fast tapping
        // stays blocked.
        this.firstClickTime = clickTime;
    }

    @SuppressWarnings("unchecked")
    public DebounceClickListener(int debounceInterval, Function1<? super View, Unit> debouncedCLick) {
        this.debounceInterval = debounceInterval;
        this.debouncedCLick = (Function1<View, Unit>) debouncedCLick;
    }
}
