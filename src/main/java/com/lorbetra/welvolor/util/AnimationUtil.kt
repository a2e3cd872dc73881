/*
 * Cross-fades a view's background from white to the accent colour over 500 milliseconds using a
 * two-layer TransitionDrawable.
 */
package com.lorbetra.welvolor.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.view.View

import androidx.core.content.ContextCompat

import com.lorbetra.welvolor.R

@Deprecated("Use ViewExt.startColorAnimation")
fun startColorAnimation(context: Context, v: View) {
    val drawables: Array<Drawable> = arrayOf<Drawable>(
        ColorDrawable(ContextCompat.getColor(context, R.color.white)),
        ColorDrawable(ContextCompat.getColor(context, R.color.colorAccent))
    )
    val td = TransitionDrawable(drawables)
    // With cross-fade on, the white layer fades out while the accent fades in.
    td.isCrossFadeEnabled = true
    v.setBackground(td)
    // Runs only after the drawable is set as the background, so the view shows it.
    td.startTransition(500)
}
