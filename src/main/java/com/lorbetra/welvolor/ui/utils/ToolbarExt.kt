/*
 * Animates a ConstraintLayout into the constraints defined by a layout resource, then shows its
 * unlock button.
 */
package com.lorbetra.welvolor.ui.utils

import android.content.Context
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.lorbetra.welvolor.R

object ToolbarExt {

    @JvmStatic
    fun inflatePaidUserToolbar(context: Context, topLayout: ConstraintLayout) {
        val videoCardSet = ConstraintSet()
        videoCardSet.clone(topLayout)
        val paidUserTopBarSet = ConstraintSet()
        // Only constraints are read from this layout, so applyTo changes just those views in
        // topLayout whose ids match.
        paidUserTopBarSet.clone(context, R.layout.layout_sales_top_bar_free)

        // Must precede applyTo so the constraint change animates instead of jumping.
        TransitionManager.beginDelayedTransition(topLayout)
        paidUserTopBarSet.applyTo(topLayout)

        topLayout.findViewById<Button>(R.id.buttonUnlock).isVisible = true
    }

}
