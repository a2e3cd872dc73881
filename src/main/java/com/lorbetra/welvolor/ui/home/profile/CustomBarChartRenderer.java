/*
 * Draws each bar of a bar-chart data set as a rectangle with 20-pixel corner radii. drawDataSet
 * fills the data set's bar buffer, converts it to screen pixels, then walks it four floats per
 * bar, optionally drawing a full-height rounded shadow behind each bar. Colors come per bar when
 * the set has several colors, otherwise from one shared color or from a gradient stretched across
 * each bar.
 */
package com.lorbetra.welvolor.ui.home.profile;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

@SuppressWarnings({"Deprecation","RedundantSuppression"})
/**
 * CustomBarChartRenderer renders the bars of a barchart as rounded rectangles.
 */
public final class CustomBarChartRenderer extends BarChartRenderer {

  public CustomBarChartRenderer(final BarDataProvider chart,
                                final ChartAnimator animator,
                                final ViewPortHandler viewPortHandler) {
    super(chart, animator, viewPortHandler);
  }

  /**
   * draws the bars of the data set as rounded rectangles.
   * @param c canvas which is relayed to the draw(RoundRect)-Method
   * @param dataSet data to be drawn and applied
   * @param index index of the data set, used to pick its bar buffer
   */
  @Override
  public void drawDataSet(final Canvas c, final IBarDataSet dataSet, final int index) {
    // Fails before touching any buffer, so a null set surfaces as an exception instead of drawing
    // nothing.
    if (dataSet == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    final Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

    mShadowPaint.setColor(dataSet.getBarShadowColor());

    final float phaseX = mAnimator.getPhaseX();
    final float phaseY = mAnimator.getPhaseY();

    // index must lie within mBarBuffers, or an ArrayIndexOutOfBoundsException is thrown before
    // anything is drawn.
    final BarBuffer buffer = mBarBuffers[index];

    // Phases scale positions for the running animation; feed then fills buffer.buffer with left,
    // top, right and bottom values for each entry.
    buffer.setPhases(phaseX, phaseY);
    buffer.setBarWidth(mChart.getBarData().getBarWidth());
    buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
    buffer.feed(dataSet);

    // Converts the buffer in place from chart values to pixels, so every bounds check below
    // compares pixel positions.
    trans.pointValuesToPixel(buffer.buffer);

    // if multiple colors
    if (dataSet.getColors().size() > 1) {
      // draw rounded rects
      for (int j = 0; j < buffer.buffer.length; j += 4) {
        // background shadow interval
        if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
          continue;

        // Once a bar's left edge lies past the right bound the loop ends, so no later bar is drawn
        // either.
        if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
          break;

        // background shadow
        if (mChart.isDrawBarShadowEnabled()) {
          c.drawRoundRect(
              new RectF(buffer.buffer[j],
                  mViewPortHandler.contentTop(),
                  buffer.buffer[j +2],
                  mViewPortHandler.contentBottom()),
              20F,
              20F,
              mShadowPaint);

        }

        // j advances by four per bar, so j / 4 is the bar index: j = 8 picks color 2 for the third
        // bar.
        mRenderPaint.setColor(dataSet.getColor((int) (j / 4)));

        c.drawRoundRect(
            new RectF(buffer.buffer[j],
                buffer.buffer[j + 1],
                buffer.buffer[j + 2],
                buffer.buffer[j + 3]),
            20F,
            20F,
            mRenderPaint);
      }
    } else {
      // Set once before the loop, since every bar in this branch shares this color.
      mRenderPaint.setColor(dataSet.getColor());
      for (int j = 0; j < buffer.buffer.length; j += 4) {
        // background shadow interval
        if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
          continue;

        if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
          break;

        // With a gradient, the paint's shader is replaced for each bar so the gradient runs from
        // that bar's top-left corner to its bottom-right corner.
        if (dataSet.getGradientColor() != null) {
          final GradientColor gradientColor = dataSet.getGradientColor();
          mRenderPaint.setShader(
              new LinearGradient(buffer.buffer[j],
                  buffer.buffer[j + 1],
                  buffer.buffer[j + 2],
                  buffer.buffer[j + 3],
                  gradientColor.getStartColor(), gradientColor.getEndColor(), Shader.TileMode.MIRROR
              )
          );
        }
        // background shadow
        if (mChart.isDrawBarShadowEnabled()) {
          // The shadow spans the whole content height and is drawn before the bar, so the bar
          // paints over it.
          c.drawRoundRect(
              new RectF(buffer.buffer[j],
                  mViewPortHandler.contentTop(),
                  buffer.buffer[j +2],
                  mViewPortHandler.contentBottom()),
              20F,
              20F,
              mShadowPaint);
        }
        c.drawRoundRect(
            new RectF(buffer.buffer[j],
                buffer.buffer[j + 1],
                buffer.buffer[j + 2],
                buffer.buffer[j + 3]),
            20F,
            20F,
            mRenderPaint);
      }
    }
  }
}
