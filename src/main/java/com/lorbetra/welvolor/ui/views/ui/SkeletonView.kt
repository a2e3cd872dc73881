package com.lorbetra.welvolor.ui.views.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Shimmer placeholder that shows 1 to MAX_VIEW_COUNT copies of one layout.
 */
class SkeletonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ShimmerFrameLayout(context, attrs) {

    private fun createLinearLayoutRoot(orientation: Int): LinearLayout {
        return LinearLayout(this.context).apply {
            setOrientation(orientation)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Adds a layout XML file to the shimmer view.
     *
     * @param layoutRes The layout XML resource id.
     * @param viewCount Number of view stubs to add.
     * @param orientation Orientation of stubs when there is more than one.
     */
    fun setLayoutRes(
        @LayoutRes layoutRes: Int,
        viewCount: Int = 1,
        orientation: Int = LinearLayout.VERTICAL
    ) {
        // A count outside 1..5 throws IllegalStateException.
        if (viewCount !in 1..MAX_VIEW_COUNT) {
            throw IllegalStateException("Cannot add more than ${MAX_VIEW_COUNT} and less than 1 views")
        }

        // Repeated calls replace the previous content rather than add to it.
        removeAllViews()

        // One copy goes straight into the shimmer. More copies get a LinearLayout so that
        // orientation applies.
        val rootViewGroup = if (viewCount == 1) this else {
            createLinearLayoutRoot(orientation).also { addView(it) }
        }

        val inflater = LayoutInflater.from(context)
        for (i in 0 until viewCount) {
            // Inflated against the root for its layout params, but not attached, so it is added
            // exactly once.
            inflater.inflate(layoutRes, rootViewGroup, false).also {
                rootViewGroup.addView(it)
            }
        }
    }

    companion object {
        private const val MAX_VIEW_COUNT = 5
    }
}
