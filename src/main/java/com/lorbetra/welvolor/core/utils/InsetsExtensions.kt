/*
 * Extension functions that pad views by the system bar and keyboard insets Android dispatches.
 * Each public helper snapshots the view's padding, and for doOnApplyWindowInsets its margins too,
 * at call time. It then installs an OnApplyWindowInsetsListener that adds the current insets to
 * that snapshot, and asks for an insets pass, waiting until the view is attached if needed.
 * Because every sum starts from the snapshot, repeated dispatches never stack padding. The insets
 * a listener returns are what the view's children receive.
 */
package com.lorbetra.welvolor.core.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

typealias OnInsetApplied = (
        view: View,
        insetsCompat: WindowInsetsCompat,
        initialPadding: InitialPadding,
        initialMargin: InitialMargin
) -> Unit

fun View.addSystemTopPadding(
    targetView: View = this,
    isConsumed: Boolean = false
) {
    // Insets are read from the receiver, but the padding goes on targetView, whose left, right and
    // bottom keep their current values. Example: a recorded top of 16 and a 24px status bar give
    // 40 on every dispatch, not 64 on the second.
    doOnApplyWindowInsetsReturning { insets, initialPadding ->
        val systemInsets = insets.getInsets(
            WindowInsetsCompat.Type.systemBars()
        )
        targetView.setPadding(
            targetView.paddingLeft, initialPadding.top + systemInsets.top,
            targetView.paddingRight, targetView.paddingBottom
        )
        // With isConsumed the children get system bar insets with the top zeroed, so a nested view
        // using the same helper does not pad for the status bar again.
        if (isConsumed) {
            WindowInsetsCompat.Builder(insets).setInsets(
                WindowInsetsCompat.Type.systemBars(),
                Insets
                    .of(systemInsets.left, 0, systemInsets.right, systemInsets.bottom)
            ).build()
        } else {
            insets
        }
    }
}

fun View.addSystemBottomPadding(
    targetView: View = this,
    isConsumed: Boolean = false
) {
    doOnApplyWindowInsetsReturning { insetsCompat, initialPadding ->
        val systemInsets = insetsCompat.getInsets(
            WindowInsetsCompat.Type.systemBars()
        )
        // Recorded bottom plus the bar, e.g. 0 + 48 = 48, recomputed from the snapshot on each
        // dispatch.
        val bottom: Int = initialPadding.bottom + systemInsets.bottom
        targetView.setPadding(
            targetView.paddingLeft, targetView.paddingTop,
            targetView.paddingRight, bottom
        )

        // Consumed insets keep left and right but pass 0 for both top and bottom to the children.
        if (isConsumed) {
            WindowInsetsCompat.Builder(insetsCompat).setInsets(
                WindowInsetsCompat.Type.systemBars(),
                Insets.of(systemInsets.left, 0, systemInsets.right, 0)
            ).build()
        } else {
            insetsCompat
        }
    }
}

fun View.addSystemTopAndBottomPadding(
    targetView: View = this,
    isConsumed: Boolean = false
) {
    doOnApplyWindowInsetsReturning { insetsCompat, initialPadding ->
        val systemInsets: Insets = insetsCompat.getInsets(
            WindowInsetsCompat.Type.systemBars()
        )
        // Both edges start from the snapshot: a recorded 8 top and 8 bottom with bars of 24 and 48
        // give 32 top and 56 bottom.
        val top: Int = initialPadding.top + systemInsets.top
        val bottom: Int = initialPadding.bottom + systemInsets.bottom
        targetView.setPadding(
            targetView.paddingLeft, top,
            targetView.paddingRight, bottom
        )

        if (isConsumed) {
            WindowInsetsCompat.Builder(insetsCompat).setInsets(
                WindowInsetsCompat.Type.systemBars(),
                Insets.of(systemInsets.left, 0, systemInsets.right, 0)
            ).build()
        } else {
            insetsCompat
        }
    }
}

/** Like doOnApplyWindowInsets, but the insets returned by f are passed on to the children. */
private fun View.doOnApplyWindowInsetsReturning(
    f: (insets: WindowInsetsCompat, initialPadding: InitialPadding) -> WindowInsetsCompat
) {
    // The snapshot is taken at registration, so calling a helper again on a view that is already
    // padded records the padded values as its new base.
    val initialPadding: InitialPadding = recordInitialPaddingForView(this)
    // ViewCompat keeps one listener per view, so this replaces any listener set earlier; whatever
    // f returns is handed on to the children.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets -> f(insets, initialPadding) }
    requestApplyInsetsWhenAttached()
}

fun View.applyInsets(
    f: (
        imeBottom: Int,
        navigationBottom: Int,
        statusBarsTop: Int,
        view: View,
        initialPadding: InitialPadding,
        initialMargin: InitialMargin
    ) -> Unit
) {
    // Pulls out the three edges the callers use: the IME bottom, the navigation bar bottom and the
    // status bar top, with this view passed as the view argument.
    doOnApplyWindowInsets { _, windowInsetsCompat, initialPadding, initialMargin ->
        f(
            windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom,
            windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom,
            windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top,
            this, initialPadding, initialMargin
        )
    }
}

fun View.addSystemBottomPaddingWithKeyboard() {
    applyInsets { imeBottom, navigationBottom, statusBarsTop, v, initialPadding, initialMargin ->
        val bimBottom = if (imeBottom == 0) {
            initialPadding.bottom + navigationBottom
        } else {
            initialPadding.bottom + imeBottom
        }

        // While the keyboard is shown the margin below takes the space instead of the padding
        val bottomPadding = when {
            imeBottom != 0 -> 0
            else -> bimBottom
        }
        setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)

        // The view must have MarginLayoutParams, since any other LayoutParams makes this cast
        // throw. The bottom margin becomes the IME height, e.g. 300 while the keyboard shows and 0
        // after, replacing the view's own bottom margin. Reassigning layoutParams triggers a
        // relayout.
        val mlp = v.layoutParams as ViewGroup.MarginLayoutParams
        mlp.bottomMargin = imeBottom
        v.layoutParams = mlp
    }
}

private fun applyWindowInsetsCallback(
    f: OnInsetApplied,
    initialPadding: InitialPadding,
    initialMargin: InitialMargin,
    view: View,
    windowInsets: WindowInsetsCompat,
): WindowInsetsCompat {
    // Hands the callback the snapshots taken at registration, then returns the insets untouched,
    // so the children see the same insets as this view.
    f(
        view,
        windowInsets,
        initialPadding,
        initialMargin
    )
    return windowInsets
}

/**
 * Views whose layoutParams are null or not MarginLayoutParams record 0 on every side.
 */
private fun recordInitialMarginForView(view: View): InitialMargin = InitialMargin(
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
        ?: 0,
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
        ?: 0,
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
        ?: 0,
    (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
        ?: 0
)

private fun recordInitialPaddingForView(view: View): InitialPadding = InitialPadding(
    view.paddingLeft,
    view.paddingTop,
    view.paddingRight,
    view.paddingBottom
)

fun View.doOnApplyWindowInsets(
    f: OnInsetApplied
) {
    // Create a snapshot of the view's padding and margin states
    val initialPadding: InitialPadding = recordInitialPaddingForView(this)
    val initialMargin: InitialMargin = recordInitialMarginForView(this)
    // Set an actual OnApplyWindowInsetsListener which proxies to the given lambda, also
    // passing in the original padding and margin state
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        applyWindowInsetsCallback(f, initialPadding, initialMargin, v, insets)
    }

    // request some insets
    requestApplyInsetsWhenAttached()
}

fun View.requestApplyInsetsWhenAttached() {
    // A detached view has no window to dispatch insets from, so the request waits for attachment.
    if (isAttachedToWindow) {
        // We're already attached, just request as normal
        requestApplyInsets()
    } else {
        // We're not attached to the hierarchy, add a listener to request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself first, so the request runs only on the first attach
                // and not on every reattach.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

/** A view's padding as it was before any insets were applied. */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/** A view's margins as they were before any insets were applied. */
data class InitialMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)
