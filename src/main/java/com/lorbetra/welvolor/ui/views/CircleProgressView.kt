/*
 * Draws a circular gauge: a 288-degree track with its gap at the bottom, a foreground arc filled
 * to a 0–100 progress, centred title and subtitle text, and an optional drawable and caption below
 * the circle. Styled attributes are read once in init and copied into the paints, so later setters
 * change only texts, emoji and target progress. Setters store a value and invalidate; onDraw
 * paints every part and, while the drawn progress differs from the target, steps it by one and
 * invalidates again, which animates the arc.
 */
package com.lorbetra.welvolor.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.lorbetra.welvolor.R
import androidx.core.content.res.ResourcesCompat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

@SuppressLint("UseCompatLoadingForDrawables")
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var circleStrokeWidth = 0f
    private var circleForegroundColor = Color.GRAY
    private var circleBackgroundColor = Color.GRAY
    private var circleProgress = 0f
    /**
     * Total sweep of the track in degrees; it also sets the start angle so the 72-degree gap is
     * centred at the bottom.
     */
    private val defaultProgressStartPoint = 288.0F
    /**
     * Progress scale: a progress of maxValue fills the whole sweep.
     */
    private val maxValue = 100
    private var daysPaint = TextPaint()
    private var titleTextSize = 0f
    private var titleText = ""
    private var subTitleText = ""

    private var titleTexColor = Color.GRAY
    private var emojiTextPaint = TextPaint()
    private var circleBottomEmojiWidth = 0
    private var circleBottomEmojiHeight = 0
    private var circleBottomEmoji: Drawable? = null
    private var circleBottomEmojiText = ""
    private var circleDaysTextColor = Color.GRAY
    private var circleDaysTextSize = 0f
    private var circleBottomEmojiTextColor = Color.GRAY
    private var circleBottomEmojiTextSize = 0f
    private var progressPaint = Paint()
    private val rectF = RectF()
    private var daysTextPaint = TextPaint()

    // used for animation
    private var currentProgress = 0f

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CircleProgressView,
            defStyleAttr, 0
        ).also { typedArray ->
            initByAttributes(typedArray)
            // The TypedArray is recycled right after reading; initPainters runs afterwards because
            // it copies the values just read.
            typedArray.recycle()
        }
        initPainters()
    }

    private fun drawCircleProgress(canvas: Canvas) {
        // Progress scaled to degrees; progress 50 gives 288 × 0.5 = 144 degrees.
        val currentStep: Float = (defaultProgressStartPoint * (currentProgress / maxValue))

        progressPaint.color = circleBackgroundColor
        // Angles run clockwise from 3 o'clock, so the start 270 − 144 = 126 is lower left and the
        // full track ends at 414, i.e. 54, lower right; at progress 50 the foreground arc reaches
        // 270, the top. The track goes first so the foreground arc paints over it with the same
        // reused paint.
        canvas.drawArc(
            rectF,
            270 - defaultProgressStartPoint / 2F,
            defaultProgressStartPoint,
            false,
            progressPaint
        )

        progressPaint.color = circleForegroundColor
        canvas.drawArc(
            rectF,
            270 - defaultProgressStartPoint / 2F,
            currentStep,
            false,
            progressPaint
        )
    }

    private fun drawEmoji(canvas: Canvas) {
        // Centres the drawable horizontally and puts its bottom one emoji height below the arc box
        // height, inside the extra space onMeasure adds.
        val right: Int = (width + circleBottomEmojiWidth) / 2
        val bottom: Int = rectF.height().toInt() + circleBottomEmojiHeight
        val left: Int = right - circleBottomEmojiWidth
        val top: Int = bottom - circleBottomEmojiHeight

        circleBottomEmoji?.setBounds(left, top, right, bottom)
        circleBottomEmoji?.draw(canvas)
    }

    private fun drawEmojiText(canvas: Canvas) {
        if (circleBottomEmojiText.isNotEmpty()) {
            val emojiTextDescent = emojiTextPaint.descent()
            val daysTextAscent = emojiTextPaint.ascent()

            // Ascent is negative, so the baseline sits above the bottom edge; ascent −20 and
            // descent 5 put it 15 pixels up.
            canvas.drawText(
                circleBottomEmojiText,
                (width - emojiTextPaint.measureText(circleBottomEmojiText)) / 2F,
                (height + (emojiTextDescent + daysTextAscent)),
                emojiTextPaint
            )
        }
    }

    private fun drawSubTitle(canvas: Canvas) {
        if (subTitleText.isNotEmpty()) {
            val subTitleDescent = daysTextPaint.descent()
            val titleAscent = daysPaint.ascent()

            // Mixes the subtitle descent with the title ascent; with height 200, ascent −30 and
            // descent 6, spaceHeight ≈ 117.9 and the baseline ≈ 114.9, below the title.
            val spaceHeight = ((height - (subTitleDescent + titleAscent)) / 1.9f)

            canvas.drawText(
                subTitleText,
                (width - daysTextPaint.measureText(subTitleText)) / 2F,
                (spaceHeight + (subTitleDescent + titleAscent) / 8f),
                daysTextPaint
            )
        }
    }

    private fun drawTitle(canvas: Canvas) {
        if (titleText.isNotEmpty()) {
            val titleDescent = daysPaint.descent()
            val titleAscent = daysPaint.ascent()

            // With height 200, ascent −30 and descent 8, spaceHeight = 222 / 1.9 ≈ 116.8 and the
            // baseline ≈ 94.8, just above the middle.
            val spaceHeight = ((height - (titleDescent + titleAscent)) / 1.9f)
            canvas.drawText(
                titleText,
                (width - daysPaint.measureText(titleText)) / 2F,
                (spaceHeight + (titleDescent + titleAscent)),
                daysPaint
            )
        }
    }

    private fun initByAttributes(attributes: TypedArray) {
        // Each attribute falls back to the given default when unset; a missing string or drawable
        // gives empty text or no emoji.
        circleProgress = attributes.getFloat(R.styleable.CircleProgressView_circleProgress, 0f)
        circleStrokeWidth =
            attributes.getDimension(R.styleable.CircleProgressView_circleStrokeWidth, 4f)
        circleForegroundColor =
            attributes.getColor(R.styleable.CircleProgressView_circleForegroundColor, Color.GRAY)
        circleBackgroundColor =
            attributes.getColor(R.styleable.CircleProgressView_circleBackgroundColor, Color.GRAY)
        titleTextSize = attributes.getDimension(R.styleable.CircleProgressView_titleTextSize, 0f)
        titleTexColor = attributes.getColor(R.styleable.CircleProgressView_titleTextColor, Color.GRAY)
        subTitleText = attributes.getString(R.styleable.CircleProgressView_titleText) ?: ""
        circleDaysTextSize = attributes.getDimension(R.styleable.CircleProgressView_circleDaysTextSize, 0f)
        circleDaysTextColor = attributes.getColor(R.styleable.CircleProgressView_circleDaysTextColor, Color.GRAY)
        circleBottomEmoji =
            attributes.getDrawable(R.styleable.CircleProgressView_circleBottomEmoji)
        circleBottomEmojiWidth =
            attributes.getDimension(R.styleable.CircleProgressView_circleBottomEmojiWidth, 0f).toInt()

        circleBottomEmojiHeight =
            attributes.getDimension(
                R.styleable.CircleProgressView_circleBottomEmojiWidth,
                0f
            ).toInt()
        circleBottomEmojiText =
            attributes.getString(R.styleable.CircleProgressView_circleBottomEmojiText) ?: ""
        circleBottomEmojiTextSize = attributes.getDimension(
            R.styleable.CircleProgressView_circleBottomEmojiTextSize,
            0f
        )
        circleBottomEmojiTextColor = attributes.getColor(
            R.styleable.CircleProgressView_circleBottomEmojiTextColor,
            Color.GRAY
        )
    }

    private fun initPainters() {
        // daysPaint draws the title, daysTextPaint the subtitle and emojiTextPaint the emoji
        // caption, all in the same bold font.
        daysPaint.color = titleTexColor
        daysPaint.textSize = titleTextSize
        daysPaint.typeface = ResourcesCompat.getFont(context, R.font.brandon_text_bold_font)
        daysPaint.isAntiAlias = true

        daysTextPaint.color = circleDaysTextColor
        daysTextPaint.textSize = circleDaysTextSize
        daysTextPaint.typeface = ResourcesCompat.getFont(context, R.font.brandon_text_bold_font)
        daysTextPaint.isAntiAlias = true

        emojiTextPaint.color = circleBottomEmojiTextColor
        emojiTextPaint.textSize = circleBottomEmojiTextSize
        emojiTextPaint.typeface = ResourcesCompat.getFont(context, R.font.brandon_text_bold_font)
        emojiTextPaint.isAntiAlias = true

        progressPaint.color = circleBackgroundColor
        progressPaint.isAntiAlias = true
        // Round caps make each arc end reach half a stroke width past its angle.
        progressPaint.strokeWidth = circleStrokeWidth
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeCap = Paint.Cap.ROUND
    }

    /**
     * Returns the text last passed to setTitle, or empty if it was never set.
     */
    fun getCircleTitle(): String {
        return titleText
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCircleProgress(canvas)
        drawTitle(canvas)
        drawSubTitle(canvas)
        drawEmoji(canvas)
        drawEmojiText(canvas)

        // check if current animated position is less than target - and keep animating
        if (currentProgress < circleProgress) {
            // One unit per frame, clamped so the last step lands exactly on the target; from 0 to
            // 42.5 the arc arrives after 43 frames.
            currentProgress = minOf(currentProgress + 1, circleProgress)
            invalidate()
        } else if (currentProgress > circleProgress) {
            // Lowering the progress animates the arc back the same way.
            currentProgress = maxOf(currentProgress - 1, circleProgress)
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        /**
         * if emoji to be displayed - take extra space for it
         * */
        val emojiHeight = if (circleBottomEmoji != null) {
            circleBottomEmojiHeight
        } else {
            0
        }
        // The reported height is the height spec plus the emoji height, while the arc box below
        // uses the spec sizes alone.
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec) + emojiHeight
        )

        val circleWidth = MeasureSpec.getSize(widthMeasureSpec)
        val circleHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Insetting by half the stroke keeps the stroke, centred on the path, inside the box; a
        // 200 by 200 spec with stroke 8 gives 4 to 196.
        rectF.set(
            circleStrokeWidth / 2,
            circleStrokeWidth / 2,
            circleWidth - circleStrokeWidth / 2,
            circleHeight - circleStrokeWidth / 2
        )
    }

    fun setEmoji(emoji: Drawable) {
        this.circleBottomEmoji = emoji
        invalidate()
    }

    fun setEmojiText(emojiText: String) {
        this.circleBottomEmojiText = emojiText
        invalidate()
    }

    fun setProgress(progress: Float) {
        // round to at most two decimals
        val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        // Locale.US fixes the decimal separator to a dot so toFloat can parse the string; 42.567
        // formats as 42.57.
        val decimal: String = df.format(progress.toDouble())
        circleProgress = decimal.toFloat()

        if (circleProgress > maxValue) {
            // Values above 100 wrap around: 150 and 250 both become 50, while exactly 100 stays
            // 100.
            circleProgress %= maxValue
        }

        this.invalidate()
    }

    fun setSubtitle(subtitle: String) {
        this.subTitleText = subtitle
        invalidate()
    }

    fun setTitle(title: String) {
        this.titleText = title
        invalidate()
    }
}
