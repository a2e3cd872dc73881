/*
 * Lays out a horizontal or vertical list in which each child's size along the scroll axis is a
 * fixed fraction, ratio, of the manager's space inside its padding.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GlassesLayoutManager @JvmOverloads constructor(
    private val ratio: Float,
    context: Context,
    orientation: Int = RecyclerView.HORIZONTAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(
    context,
    orientation,
    reverseLayout
) {

    private val horizontalSpace: Int
        get() = width - paddingStart - paddingEnd

    private val verticalSpace: Int
        get() = height - paddingTop - paddingBottom

    /**
     * Changes the receiver in place and returns it, leaving the cross-axis size unchanged. With
     * width 1000, 20 padding on each side and ratio 0.3, the width becomes 960 × 0.3 = 288.
     */
    private fun RecyclerView.LayoutParams.scaledLayoutParams(): RecyclerView.LayoutParams {
        when (orientation) {
            HORIZONTAL -> width = (horizontalSpace * ratio).toInt()
            VERTICAL -> height = (verticalSpace * ratio).toInt()
        }
        return this
    }

    /**
     * All three generators go through scaledLayoutParams, so children get the scaled size however
     * their params are created.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        super.generateDefaultLayoutParams().run {
            scaledLayoutParams()
        }

    override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams = super.generateLayoutParams(context, attrs).run {
        scaledLayoutParams()
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams): RecyclerView.LayoutParams = super.generateLayoutParams(lp).run {
        scaledLayoutParams()
    }
}
