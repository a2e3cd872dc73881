/*
 * Animator listener that acts only on cancellation. It passes the animator set, the animated view
 * and that view's original x to the activity's onAnimatorFinished, which resets the view after a
 * seek animation. The start, repeat and end callbacks are empty; PlaySeekAnimationEndListener
 * handles the end case.
 */
package com.lorbetra.welvolor.newplayer

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * A cancelled Animator reports cancel and then end, so this listener and the end listener can both
 * fire for the same set.
 */
class PlaySeekAnimationCancelListener(
    private val animatorSet: AnimatorSet,
    private val activity: NewWorkoutPlayerActivity,
    private val translation: ObjectAnimator,
    private val rotation: ObjectAnimator,
    private val fadeOut: ObjectAnimator,
    private val fadeIn: ObjectAnimator,
    private val backRotation: ObjectAnimator,
    private val animatedView: View,
    private val animatedViewOriginX: Float
): Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) { }
    override fun onAnimationEnd(animator: Animator) { }
    override fun onAnimationStart(animator: Animator) { }
    override fun onAnimationCancel(animator: Animator) {
        activity
            .onAnimatorFinished(
                animatorSet = animatorSet,
                animatedView = animatedView,
                animatedViewOriginX = animatedViewOriginX
            )
    }
}
