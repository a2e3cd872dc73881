/*
 * Shows each QuizOption as a button in a list adapter delegate. A tap reports the option to the
 * caller, fades the row background from white toward a correct or wrong color, and gives a short
 * vibration. Binding clears any color filter left on a recycled row. animateBackgroundColor then
 * keeps rewriting the filter on the same background drawable for 300 ms.
 */
package com.lorbetra.welvolor.ui.dailyquiz.detail.recycler

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.widget.Button
import androidx.core.content.ContextCompat
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizOption
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

/**
 * Lets the vibrator calls in the click listener pass the lint permission check.
 */
@SuppressLint("MissingPermission")
internal fun quizOptionsAdapterDelegate(
    onClick: (QuizOption) -> Unit = {},
): AdapterDelegate<List<QuizOption>> =
    adapterDelegate<QuizOption, QuizOption>(R.layout.quiz_option_item) {
        bind {
            itemView.findViewById<Button>(R.id.quiz_button_option).text = item.title
            // Recycled views keep the filter an earlier tap left, so each new item starts
            // untinted.
            itemView.background?.clearColorFilter()
            itemView.setOnClickListener {
                // The caller is told of the choice before the animation and vibration start.
                onClick.invoke(item)
                animateBackgroundColor(itemView.context, itemView.background, item.isItCorrect)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val vibrator = itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // Gives a one-shot pulse of 150 ms at amplitude 10, on the platform's 1 to 255
                    // scale, so the buzz is faint.
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            150,
                            10
                        )
                    )
                } else {
                    //deprecated in API 26
                    val mVibrator = itemView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // This older call takes only a duration, so the pulse runs at the device's
                    // default strength.
                    mVibrator.vibrate(150)
                }

            }
        }
    }

fun animateBackgroundColor(context: Context, background: Drawable, correct: Boolean) {
    val new = ContextCompat.getColor(context, if (correct) R.color.correct_quiz else R.color.wrong_quiz)
    // ArgbEvaluator blends each channel separately between white and the target color.
    ValueAnimator.ofObject(ArgbEvaluator(),  Color.WHITE, new).apply {
        // Tint the background with the current animated color
        addUpdateListener { animator ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // With MULTIPLY, white leaves every pixel as it is, so the tint grows from no
                // effect to the full target color.
                background.colorFilter = BlendModeColorFilter(animator.animatedValue as Int, BlendMode.MULTIPLY)
            } else {
                background.setColorFilter(animator.animatedValue as Int, PorterDuff.Mode.MULTIPLY)
            }
        }
        // The last frame's filter stays on the drawable until the next bind clears it.
        duration = 300
    }.start()
}
