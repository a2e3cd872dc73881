/*
 * Outlines a view as a rounded rectangle over its full width and height, with the corner radius
 * taken from a dimension resource.
 */
package com.lorbetra.welvolor.core

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.DimenRes
import com.lorbetra.welvolor.core.extentions.getDimen

class RoundedViewOutlineProvider(@param:DimenRes private val cornerRadiusDimenRes: Int)
    : ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline?) {
        // Does nothing when the framework passes a null view or a null outline.
        all(view, outline)?.let { (view, outline) ->
            outline.setRoundRect(0, 0, view.width, view.height, view.getDimen(cornerRadiusDimenRes))
        }
    }
}
