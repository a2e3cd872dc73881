/*
 * Helpers for showing and hiding views, fading them, building ObjectAnimators, reading TimePicker
 * fields across API levels and wiring click and link listeners. The fade helpers run
 * alphaAnimation and then call the visibility helpers, and enable walks the children through the
 * iterator operator defined here. Views are changed on the calling thread, which Android requires
 * to be the UI thread.
 */
package com.lorbetra.welvolor.core.extentions

import android.animation.ObjectAnimator
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.core.content.ContextCompat
import com.lorbetra.welvolor.core.DebounceClickListener

/**
 * RecyclerView setDivider()
 */
fun RecyclerView.setDivider(@DrawableRes drawableRes: Int) {
    // When the drawable cannot be loaded, no decoration is added.
    val divider = ContextCompat.getDrawable(this.context, drawableRes)?.let { DividerItemDecorator(it) }
    divider?.let { this.addItemDecoration(it) }
}

/**
 * View alphaAnimation()
 */
fun View.alphaAnimation(
    durationMillis: Long, alpha: Float,
    endAction: (() -> Unit)? = null
) {
    // The end action runs only when the animation finishes normally, not when it is cancelled.
    this.animate().setDuration(durationMillis)
        .alpha(alpha)
        .withEndAction { endAction?.invoke() }
        .start()
}

/**
 * mutableIterator
 */
operator fun ViewGroup.iterator(): MutableIterator<View> {
    // Lets a ViewGroup be used in for loops. Remove steps the index back: after reading child 2,
    // remove deletes index 2, and next returns the child that was at index 3.
    return object : MutableIterator<View> {
        private var index = 0
        override fun hasNext() = index < childCount
        /**
         * getChildAt returns null past the last child, and that null becomes
         * IndexOutOfBoundsException.
         */
        override fun next() = getChildAt(index++) ?: throw IndexOutOfBoundsException()
        override fun remove() = removeViewAt(--index)
    }
}

/**
 * Only direct children change, not the group or deeper descendants; enabled children get alpha 1,
 * disabled ones get disabledAlpha.
 */
fun ViewGroup.enable(enable: Boolean, disabledAlpha: Float = 0.5f) {
    for (child in this) {
        child.isEnabled = enable
        child.alpha = if (enable) 1.0f else disabledAlpha
    }
}

fun View.fadeIn(
    durationMillis: Long,
    endAction: (() -> Unit)? = null
) = this.alphaAnimation(
    durationMillis,
    alpha = 1.0f
) {
    // The caller's action runs before the view is made visible.
    endAction?.invoke()
    visible()
}

/**
 * The animator is returned unstarted and drives alpha from 0 to 1 through the property name.
 */
fun View.fadeInObjectAnimator(): ObjectAnimator {
    return ObjectAnimator.ofFloat(
        this,
        "alpha", // View Property Animation
        0.0f, 1.0f
    )
}

fun View.fadeOut(
    durationMillis: Long,
    endAction: (() -> Unit)? = null
) = alphaAnimation(
    durationMillis,
    alpha = 0.0f
) {
    // The view becomes GONE only after the fade and the caller's action, so it keeps its layout
    // space while fading.
    endAction?.invoke()
    gone()
}

fun View.fadeOutObjectAnimator(): ObjectAnimator {
    return ObjectAnimator.ofFloat(
        this,
        "alpha", // View Property Animation
        1.0f, 0.0f
    )
}

fun View.getDimen(@DimenRes dimenId: Int): Float =
    context.resources.getDimension(dimenId)

/**
 * Uses the hour property on API 23 and later and the deprecated currentHour before that; both
 * report 0 to 23.
 */
val TimePicker.hourCompat
    get() =
        if (Build.VERSION.SDK_INT >= 23) {
            hour
        } else {
            @Suppress("DEPRECATION")
            currentHour
        }

fun TimePicker.setHourCompat(value: Int) {
    if (Build.VERSION.SDK_INT >= 23) {
        hour = value
    } else {
        @Suppress("DEPRECATION")
        currentHour = value
    }
}

val TimePicker.minutesCompat
    get() =
        if (Build.VERSION.SDK_INT >= 23) {
            minute
        } else {
            @Suppress("DEPRECATION")
            currentMinute
        }

fun TimePicker.setMinutesCompat(value: Int) {
    if (Build.VERSION.SDK_INT >= 23) {
        minute = value
    } else {
        @Suppress("DEPRECATION")
        currentMinute = value
    }
}


fun View.gone() {
    visibility = View.GONE
}

/**
 * Passing false for attachToRoot applies the group's layout params but leaves attaching to the
 * caller.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

val View.isVisible
    get() = visibility == View.VISIBLE

fun ViewPager.onPageSelected(action: (Int) -> Unit) =
    addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        // Only selection changes reach the action; scroll callbacks are ignored.
        override fun onPageSelected(position: Int) = action(position)
    })

@ColorInt
fun View.resolveColor(@ColorRes colorRes: Int) =
    context.resolveColor(colorRes)

/**
 * ObjectAnimators
 */
fun View.rotationObjectAnimator(value: Float): ObjectAnimator {
    // With a single value, the animator starts from the current rotation and ends at the given
    // angle.
    return ObjectAnimator.ofFloat(
        this,
        "rotation", // View Property Animation
        value
    )
}

/**
 * setDebounceClickListener()
 */
fun View.setDebounceClickListener(debouncePeriod: Int = 500, onClick: (View) -> Unit) {
    // Replaces any click listener already set on the view.
    this.setOnClickListener(
        DebounceClickListener(debouncePeriod) { v ->
            onClick(v)
        }
    )
}

/**
 * TextView setHtmlText()
 */
@Suppress("DEPRECATION")
fun TextView.setHtmlText(html: String, onClick: (View, String) -> Unit) {
    // The single-argument fromHtml is used on every API level, hence the deprecation suppression.
    val sequence = Html.fromHtml(html)

    val strBuilder = SpannableStringBuilder(sequence)
    val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)

    // Each URLSpan is swapped for a ClickableSpan over the same range with the same flags, so a
    // tap passes the link's URL to onClick.
    for (span in urls) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)

        strBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                onClick(view, span.url)
            }
        }, start, end, flags)

        // Removing the original span leaves the ClickableSpan as the only handler for that range.
        strBuilder.removeSpan(span)
    }

    //without LinkMovementMethod, link can not click
    this.text = strBuilder
    this.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Hiding uses GONE, so the view gives up its layout space.
 */
fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Unlike setVisible, hiding here uses INVISIBLE, so the view keeps its layout space.
 */
inline fun View.switchVisibility(switch: Boolean) {
    if (switch) {
        this.visible()
    } else {
        this.invisible()
    }
}

fun View.translationXObjectAnimator(value: Float): ObjectAnimator {
    return ObjectAnimator.ofFloat(
        this,
        "translationX", // View Property Animation
        value
    )
}

fun View.visible() {
    visibility = View.VISIBLE
}
