/*
 * Extensions on AppCompatActivity for adding fragments, checking notifications, showing a web page
 * in a dialog, forcing immersive full screen and posting snackbars. Snackbars are anchored to the
 * private root property, and nothing is shown when it is null.
 */
package com.lorbetra.welvolor.core.extentions

import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.R
import com.google.android.material.snackbar.Snackbar

/**
 * Adds the fragment only when the manager has no fragment under that tag, so repeated calls don't
 * add a second copy.
 */
fun AppCompatActivity.addFragmentIfNotAdded(containerId: Int, fragment: Fragment, tag: String) {
    supportFragmentManager?.let {
        if (it.findFragmentByTag(tag) == null) it.beginTransaction().add(containerId, fragment, tag).commit()
    }
}

/**
 * Adds a fragment with no container view and commits even after state is saved, so the add can be
 * lost on restore.
 */
fun AppCompatActivity.commitFragmentAllowingStateLoss(fragment: Fragment, tag: String) {
    supportFragmentManager.beginTransaction().let {
        it.add(fragment, tag)
        it.commitAllowingStateLoss()
    }
}

val AppCompatActivity.areNotificationsEnabled: Boolean
    get() = NotificationManagerCompat.from(this).areNotificationsEnabled()

val AppCompatActivity.notificationsManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * Anchor view for snackbars; a null result makes showMessage do nothing.
 */
private val AppCompatActivity.root: View?
    get() = findViewById(android.R.id.content)

/**
 * Builds the WebView and starts loading before the dialog appears; the close button only dismisses
 * the dialog.
 */
fun AppCompatActivity.openWebViewAlertDialog(url: String, title: String = "") {
    val wv = WebView(this).apply {
        loadUrl(url)
        // Returning true after loading keeps each followed link inside this WebView instead of
        // handing it to another app.
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                return true
            }
        }
    }
    AlertDialog.Builder(this).apply {
        setTitle(title)
        setView(wv)
        setNegativeButton(getString(R.string.close)) { d, _ ->
            d.dismiss()
        }
    }.show()

}

/**
 * Call before setContentView, because requestWindowFeature is only accepted before content is
 * added.
 */
fun AppCompatActivity.setupFullScreen() {
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    with(window.decorView) {
        systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
        setOnSystemUiVisibilityChangeListener {
            // When the system shows the status bar again (fullscreen flag cleared), the same flags
            // are reapplied to hide it.
            if (it and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
                        )
            }
        }
    }
    window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
}

fun AppCompatActivity.showMessage(@StringRes resId: Int) {
    root?.let {
        Snackbar.make(it, resId, Snackbar.LENGTH_LONG).show()
    }
}
fun AppCompatActivity.showMessage(str: String) {
    root?.let {
        Snackbar.make(it, str, Snackbar.LENGTH_LONG).show()
    }
}
