package com.lorbetra.welvolor.core

import android.os.SystemClock
import android.view.View

/**
 * A Wrapper class for preventing rapid multiple clicks on UI elements
 * Use with buttons that can be clicked multiple times leaving the app in a weird state.
 */
class DebounceClickListener(private val debounceInterval: Int,
                            private val debouncedCLick: (View) -> Unit) : View.OnClickListener{
    /**
     * Starts at 0, so the first click fires once uptime exceeds the interval.
     */
    private var firstClickTime = 0L

    override fun onClick(v: View) {
        val time = SystemClock.elapsedRealtime()

        // Strict comparison: a gap exactly equal to the interval is ignored.
        if (time - firstClickTime > debounceInterval){
            debouncedCLick(v)
        }

        // Updated on ignored clicks too. With a 500 ms interval, clicks at 1000, 1300 and 1700
        // fire only once.
        firstClickTime = time
    }
}
