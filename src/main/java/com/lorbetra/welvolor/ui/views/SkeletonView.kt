/*
 * A shimmer container filled with copies of a layout as a loading placeholder: setLayoutRes clears
 * earlier children and inflates one to five copies, directly into this view or, for two or more,
 * into a full-size LinearLayout added as its only child.
 */
package com.lorbetra.welvolor.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Loading skeleton view, that represents template instead of progress View
 * */
class SkeletonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShimmerFrameLayout(context, attrs) {

    companion object {
        @Suppress("ConstPropertyName")
        private const val MAX_VIEW_COUNT = 5
    }

    /**
     * Creates Linear-layout with vertical or horizontal orientation with
     * default layout-params for example to place several skeleton inside
     * */
    private fun createLinearLayoutRoot(orientation: Int): LinearLayout {
        return LinearLayout(context).apply {
            this.orientation = orientation
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    fun setLayoutRes(
        @LayoutRes layoutRes: Int,
        viewCount: Int = 1,
        orientation: Int = LinearLayout.VERTICAL
    ) {
        // Counts outside 1 to 5 throw IllegalStateException before any existing children are
        // removed.
        check(viewCount in 1..MAX_VIEW_COUNT) {
            "Cannot add more than $MAX_VIEW_COUNT and less than 1 views"
        }

        // Clearing first lets repeated calls replace the skeleton instead of stacking copies.
        removeAllViews()

        val root: ViewGroup = if (viewCount == 1) {
            this
        } else {
            createLinearLayoutRoot(orientation)
                .also { addView(it) }
        }

        val layoutInflator = LayoutInflater.from(context)
        with(layoutInflator) {
            repeat(viewCount) {
                // attachToRoot is false, so each inflated view gets the root's layout params but
                // is added explicitly, once per repeat.
                root.addView(inflate(layoutRes, root, false))
            }
        }
    }
}
