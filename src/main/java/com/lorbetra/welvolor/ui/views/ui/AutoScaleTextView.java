package com.lorbetra.welvolor.ui.views.ui;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.lorbetra.welvolor.R;

/**
 * Make a textView Scale the Text so that the whole text fits inside the view. Text that still
 * doesn't fit at the minimum size is ellipsized.
 */

public class AutoScaleTextView extends AppCompatTextView {

    private boolean needsRescale = false;
    private float maxTextSize = 0;
    /**
     * Lower bound in pixels for shrinking. Text that still overflows at this size is ellipsized.
     */
    private float minTextSize = 20;
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private boolean ellipsizeEnabled = true;
    /**
     * Runs after the super constructor, so it holds the size set from XML attributes.
     */
    private float originalTextSize = getTextSize();

    public AutoScaleTextView(Context context) {
        this(context, null);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        lineSpacingMultiplier = getLineSpacingMultiplier();
        lineSpacingExtra = getLineSpacingExtra();
    }

    /**
     * Height of the text wrapped at width with the given size and the current line spacing. It
     * works on a copy so the view's own paint is not resized.
     */
    private int measureTextHeight(final CharSequence text, final TextPaint paint, final int width, final float textSize) {
        // Measure using a StaticLayout instance.
        final TextPaint paintCopy = new TextPaint(paint);
        paintCopy.setTextSize(textSize);
        final StaticLayout staticLayout = new StaticLayout(text, paintCopy, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra,
                true);
        return staticLayout.getHeight();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // changed covers new bounds, and needsRescale covers new text or size, set in
        // onTextChanged and onSizeChanged.
        if (changed || needsRescale) {
            // Do the job only if the size has been changed or a rescale has been requested

            // Get the width of the textView (Subtract the padding because padding is included in
            // the size return by "right" and "left")
            final int widthLimit = (right - left) - getCompoundPaddingLeft() - getCompoundPaddingRight();
            final int availableHeight = bottom - top - getCompoundPaddingBottom() - getCompoundPaddingTop();
            CharSequence text = getText();

            // Do the rescaling only if the text has been initialized and if the rescale is
            // meaningful (width and length different from 0)
            if (text != null && text.length() != 0 && availableHeight > 0 && widthLimit > 0
                    && originalTextSize != 0) {
                // Measure the text as it will be displayed, not the raw text.
                if (getTransformationMethod() != null) {
                    text = getTransformationMethod().getTransformation(text, this);
                }

                final TextPaint textPaint = getPaint();

                // Store the current text size
                final float oldTextSize = textPaint.getTextSize();

                // maxTextSize caps the starting size; onTextChanged sets it to originalTextSize.
                float textSize = (maxTextSize > 0) ? Math.min(originalTextSize, maxTextSize) : originalTextSize;

                // Get the required text height
                int textHeight = measureTextHeight(text, textPaint, widthLimit, textSize);

                // Until we either fit within our text view or we had reached our min text size,
                // incrementally try smaller sizes
                while ((textHeight > availableHeight) && (textSize > minTextSize)) {
                    // Steps of 2 px, clamped to the minimum. Starting from 27 with a minimum of
                    // 20, the sizes tried are 25, 23, 21, 20.
                    textSize = Math.max(textSize - 2, minTextSize);
                    textHeight = measureTextHeight(text, textPaint, widthLimit, textSize);
                }

                // Reached only when even the minimum size overflows the available height.
                if (ellipsizeEnabled && textSize == minTextSize && textHeight > availableHeight) {
                    // Complex handling
                    // Start by getting a copy of the text paint for our temporary static layout
                    final TextPaint tempTextPaint = new TextPaint(textPaint);
                    tempTextPaint.setTextSize(textSize);
                    // Create a temporary StaticLayout
                    StaticLayout tempStaticLayout = new StaticLayout(text, tempTextPaint, widthLimit, Layout.Alignment.ALIGN_NORMAL,
                            lineSpacingMultiplier, lineSpacingExtra, false);
                    int lineCount = tempStaticLayout.getLineCount();

                    if (lineCount > 0) {
                        // getLineForVertical gives the line at the height limit, which is cut off,
                        // so one line above it is the last full one. A result below zero means no
                        // line fits, and the text is cleared.
                        int currentLine = tempStaticLayout.getLineForVertical(availableHeight) - 1;
                        if (currentLine < 0) {
                            setText("");
                        } else {
                            int lineStart = tempStaticLayout.getLineStart(currentLine);
                            int lineEnd = tempStaticLayout.getLineEnd(currentLine);
                            //specific to ... and font
                            float widthEllipsis = tempTextPaint.measureText("...");
                            float widthOfLine = tempStaticLayout.getLineWidth(currentLine);
                            // Shorten the last visible line until it fits together with the ellipsis
                            while (widthLimit < widthOfLine + widthEllipsis) {
                                // Drop one character at a time until the line plus "..." fits
                                // within widthLimit.
                                lineEnd--;
                                String theLine = text.subSequence(lineStart, lineEnd + 1).toString();
                                widthOfLine = tempTextPaint.measureText(theLine);
                            }
                            // Keeps the text up to lineEnd and formats it with the ellipsized
                            // template. This setText fires onTextChanged, which sets needsRescale
                            // again.
                            setText(
                                    getResources().getString(R.string.common_ellipsized_text_template, text.subSequence(0, lineEnd)));
                        }
                    }
                }
                // Calls super to skip the override below, so originalTextSize keeps the configured size.
                super.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);

                // Must come after the setText calls above, whose onTextChanged sets it back to
                // true.
                needsRescale = false;
            }
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a real size change requests a rescale.
        if (w != oldw || h != oldh) {
            needsRescale = true;
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before,
                                 final int after) {
        needsRescale = true;
        // Since we are text shrinking oriented, we can safely restore size before calculations
        if (originalTextSize > 0) {
            // Calls super to skip this class's override, which would only write the same value
            // back.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            maxTextSize = originalTextSize;
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Stored so that measurements use the same spacing as the rendered text.
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // Any size set from outside becomes the new starting size for scaling.
        originalTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        originalTextSize = getTextSize();
    }

}
