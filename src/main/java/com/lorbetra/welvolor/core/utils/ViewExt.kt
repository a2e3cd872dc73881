/*
 * Extensions that set one compound drawable at the text start or end, picking the left or right
 * slot from the resources' layout direction. Each call clears the other three slots.
 */
package com.lorbetra.welvolor.core.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

fun TextView.setDrawableEnd(drawable : Drawable){
    when(this.resources.configuration.layoutDirection){
        View.LAYOUT_DIRECTION_LTR -> this.setCompoundDrawablesWithIntrinsicBounds(null, null,drawable, null)
        // In RTL the end edge is the left, so the drawable goes in the left slot.
        View.LAYOUT_DIRECTION_RTL -> this.setCompoundDrawablesWithIntrinsicBounds(drawable, null,null, null)
    }
}

fun TextView.setDrawableStart(drawable : Drawable){
    when(this.resources.configuration.layoutDirection){
        View.LAYOUT_DIRECTION_LTR -> this.setCompoundDrawablesWithIntrinsicBounds(drawable, null,null, null)
        View.LAYOUT_DIRECTION_RTL -> this.setCompoundDrawablesWithIntrinsicBounds(null, null,drawable, null)
    }
}
