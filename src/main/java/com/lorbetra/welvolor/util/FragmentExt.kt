package com.lorbetra.welvolor.util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment

/** The drawable, mutated so that the tint stays on this copy, tinted with color; null without a context. */
fun Fragment.getDrawableWithTint(@DrawableRes drawableRes: Int, @ColorInt color: Int): Drawable? {
    val drawable = ContextCompat.getDrawable(context ?: return null, drawableRes)?.mutate() ?: return null
    DrawableCompat.setTint(drawable, color)
    return drawable
}
