/*
 * Draws a page indicator as an item decoration for a RecyclerView that uses a LinearLayoutManager.
 * getItemOffsets reserves a strip under each item, and onDrawOver paints one dot per adapter item,
 * centered in that strip. It then paints active dots for the first visible item, sliding them by
 * how far that item has scrolled off. Both draw helpers share one Paint and each sets its own
 * color, so inactive dots are painted before highlights.
 */
package com.lorbetra.welvolor.core

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a row of dots below the items of a horizontal [RecyclerView], highlighting the visible page
 */
class DotsRecyclerViewIndicator(private val colorActive: Int,
                                private val colorInactive: Int) : RecyclerView.ItemDecoration() {
  /**
   * Sizes are in pixels, scaled from dp by the system density; at density 2 the strip is 32 px
   * tall.
   */
  private val mIndicatorHeight: Int = (DP * 16).toInt()
  private val mIndicatorStrokeWidth: Float = DP * 2
  private val mIndicatorItemLength: Float = DP * 16
  private val mIndicatorItemPadding: Float = DP * 4
  private val mInterpolator: Interpolator = AccelerateDecelerateInterpolator()
  private val mPaint: Paint = Paint()


  override fun getItemOffsets(outRect: Rect,
                              view: View,
                              parent: RecyclerView,
                              state: RecyclerView.State) {
    super.getItemOffsets(outRect, view, parent, state)
    // Bottom offset on every item leaves room that onDrawOver fills at parent.height minus half
    // this height.
    outRect.bottom = mIndicatorHeight
  }

  override fun onDrawOver(c: Canvas,
                                 parent: RecyclerView,
                                 state: RecyclerView.State) {
    super.onDrawOver(c, parent, state)
    // Requires an adapter to be set, or the non-null assertion throws.
    val itemCount = parent.adapter!!.itemCount

    // center horizontally, calculate width and subtract half from center
    val totalLength: Float = mIndicatorItemLength * itemCount
    // Example: 3 items give 48 dp of dots plus 8 dp of gaps, 56 dp in all, so the row starts
    // (parent.width - 56 dp) / 2 from the left.
    val paddingBetweenItems: Float = Math.max(0, itemCount - 1) * mIndicatorItemPadding
    val indicatorTotalWidth: Float = totalLength + paddingBetweenItems
    val indicatorStartX: Float = (parent.width - indicatorTotalWidth) / 2f

    // center vertically in the allotted space
    val indicatorPosY: Float = parent.height - mIndicatorHeight / 2f
    drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

    // find active page (which should be highlighted)
    val layoutManager = parent.layoutManager as LinearLayoutManager?

    val activePosition: Int = layoutManager!!.findFirstVisibleItemPosition()
    // With no visible item only the inactive dots appear.
    if (activePosition == RecyclerView.NO_POSITION) {
      return
    }

    val activeChild = layoutManager.findViewByPosition(activePosition)
    val left: Int = activeChild!!.left
    val width: Int = activeChild.width

    // Progress relative to the start of this page
    val progress: Float = mInterpolator.getInterpolation(left * -1f / width)
    // A child scrolled half its width left has left = -width/2, so the raw fraction is 0.5, which
    // this interpolator maps to 0.5.
    drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount)
  }

  private fun drawInactiveIndicators(c: Canvas,
                                     indicatorStartX: Float,
                                     indicatorPosY: Float,
                                     itemCount: Int) {
    var startX = indicatorStartX
    mPaint.setColor(colorInactive)

    // width of item indicator including padding
    val itemWidth: Float = mIndicatorItemLength + mIndicatorItemPadding
    for (i in 0 until itemCount) {
      // The dot radius is the item padding, not the stroke width; the fill style ignores the
      // stroke.
      c.drawCircle(startX, indicatorPosY, mIndicatorItemPadding, mPaint)
      startX += itemWidth
    }
  }

  private fun drawHighlights(c: Canvas,
                                     indicatorStartX: Float,
                                     indicatorPosY: Float,
                                     highlightPosition: Int,
                                     progress: Float,
                                     itemCount: Int) {
    mPaint.setColor(colorActive)

    // width of item indicator including padding
    val itemWidth: Float = mIndicatorItemLength + mIndicatorItemPadding
    // At progress 0 the page is settled and a single dot is highlighted.
    if (progress == 0f) {
      // no swipe, draw a normal indicator
      val highlightStart: Float = indicatorStartX + itemWidth * highlightPosition
      c.drawCircle(highlightStart,
          indicatorPosY,
          mIndicatorItemPadding, mPaint)
    } else {
      // During a swipe, the highlight moves right by item length times progress from the current
      // dot.
      var highlightStart: Float = indicatorStartX + itemWidth * highlightPosition

      // calculate partial highlight
      val partialLength: Float = mIndicatorItemLength * progress

      // draw the cut off highlight
      c.drawCircle(highlightStart + partialLength,
          indicatorPosY,
          mIndicatorItemPadding, mPaint)

      // draw the highlight overlapping to the next item as well
      if (highlightPosition < itemCount - 1) {
        // The next dot is also lit, except when the active item is the last one.
        highlightStart += itemWidth
        c.drawCircle(highlightStart,
            indicatorPosY,
            mIndicatorItemPadding, mPaint)
      }
    }
  }

  companion object {
    /**
     * Read once from system resources, so every instance uses the same density.
     */
    private val DP: Float

    init {
      val displayMetrics = Resources.getSystem().displayMetrics
      DP = displayMetrics.density
    }
  }

  init {
    // The paint is configured once here; only its color changes per draw.
    mPaint.setStrokeCap(Paint.Cap.ROUND)
    mPaint.setStrokeWidth(mIndicatorStrokeWidth)
    mPaint.setStyle(Paint.Style.FILL)
    mPaint.setAntiAlias(true)
  }
}
