package com.lorbetra.welvolor.util

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.google.android.gms.common.SignInButton

// Finds the first inner Button child of the sign-in button and performs a click on it.
fun SignInButton.clickIt() {
    // Relies on SignInButton being a ViewGroup; nothing is clicked if no Button child exists.
    val parentBtn = this as ViewGroup
    var childBtn: View? = null
    var i = 0
    val l = parentBtn.childCount - 1
    while (i <= l) {
        val child = parentBtn.getChildAt(i)
        if (child is Button) {
            childBtn = child
            break
        }
        i++
    }
    childBtn?.performClick()
}

/**
 * Sets the text on every TextView child; Button extends TextView, so the inner button label
 * changes too.
 */
fun SignInButton.forceText(
    text: Int
) {
    var i = 0
    val vg = this as ViewGroup
    while (i < vg.childCount) {
        val view = vg.getChildAt(i)
        if (view is TextView) view.setText(text)
        i++
    }
}
