/*
 * Helpers that size and show UI against the system bars: getScreenHeight measures the usable
 * window height, setupFullHeight uses it to stretch a bottom sheet dialog and open it expanded,
 * and switchToFullScreen hides the status and navigation bars. Each branches on API level, using
 * WindowMetrics and WindowInsetsController from Android 11 (R) and deprecated display metrics or
 * system UI flags before it.
 */
package com.lorbetra.welvolor.ui.utils

import android.app.Activity
import android.graphics.Insets
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import com.lorbetra.welvolor.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

@Suppress("DEPRECATION")
fun Activity.getScreenHeight(): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val windowMetrics = windowManager.currentWindowMetrics
        // Insets are read ignoring visibility, so bar space is subtracted even while the bars are
        // hidden; bounds 2400 with top 80 and bottom 48 give 2272.
        val insets: Insets = windowMetrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        windowMetrics.bounds.height() - insets.top - insets.bottom
    } else {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        metrics.heightPixels
    }
}

fun BottomSheetDialog.setupFullHeight(activity: Activity) {
    // The non-null cast throws if the dialog has no view with this id.
    val bottomSheet =
        findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
    val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)

    val layoutParams = bottomSheet.layoutParams

    layoutParams?.height = activity.getScreenHeight()
    // Assigning the params back makes the view apply the new height; expanding afterwards opens
    // the sheet at that full height.
    bottomSheet.layoutParams = layoutParams
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
}

/**
 * API agnostic full-screen mode enabling
 * */
fun Activity.switchToFullScreen() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        switchToFullScreenR()
    } else {
        switchToFullScreenOld()
    }
}

@Suppress("DEPRECATION")
private fun Activity.switchToFullScreenOld() {
    // Layout flags let content draw under the bars, the hide flags remove them, and sticky
    // immersive makes bars swiped back in appear only briefly.
    window.decorView.systemUiVisibility =
        (
            SYSTEM_UI_FLAG_LAYOUT_STABLE or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or SYSTEM_UI_FLAG_HIDE_NAVIGATION or SYSTEM_UI_FLAG_FULLSCREEN or
                SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
}

@RequiresApi(Build.VERSION_CODES.R)
private fun Activity.switchToFullScreenR() = window?.run {
    // Lets content lay out edge to edge instead of being inset by the bars.
    setDecorFitsSystemWindows(false)
    insetsController?.run {
        hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
        systemBarsBehavior =
            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
