/*
 * Fires a callback when the area of an EditText's right compound drawable is tapped.
 */
package com.lorbetra.welvolor.core.extentions

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

fun EditText.onRightDrawableClicked(onClicked: (EditText) -> Unit) {
    this.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            var hasConsumed = false
            if (view is EditText) {
                // totalPaddingRight covers the padding plus the drawable, so a width of 300 and a
                // totalPaddingRight of 48 accept x from 252.
                if (event.x >= view.width - view.totalPaddingRight) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        onClicked(this@onRightDrawableClicked)
                    }
                    // All events in this strip are consumed so the field skips them, but only UP
                    // fires the callback.
                    hasConsumed = true
                }
            }
            return hasConsumed
        }
    })
}
