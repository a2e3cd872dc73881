/*
 * Shows a non-cancelable update prompt that is rebuilt on every resume and dismissed on every
 * pause, so only one dialog exists while the activity is visible. Dependencies are field-injected
 * in onCreate, which runs before onResume, so the button handler can reach the update manager and
 * navigator. Back closes both the dialog and the activity; the update button clears the counter,
 * opens the store and finishes.
 */
package com.lorbetra.welvolor.appupdater.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.lorbetra.welvolor.appupdater.AppUpdateManager
import com.lorbetra.welvolor.appupdater.InjectHelper
import com.lorbetra.welvolor.appupdater.R
import com.lorbetra.welvolor.core.Navigator
import javax.inject.Inject

class AppUpdateActivity : AppCompatActivity() {

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var navigator: Navigator

    /**
     * Kept only so onPause can dismiss the dialog that is currently shown.
     */
    private var updateDialog: AlertDialog? = null

    private fun showAppUpdateDialog() {
        val alertDialog = AlertDialog.Builder(this)

        alertDialog.setCancelable(false)

        alertDialog.setTitle(R.string.a_update_title)
        alertDialog.setMessage(R.string.a_update_text)

        alertDialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog?.dismiss()
                    finish()
                }

                // Returns true for every key, so the dialog consumes all key events, not just
                // back.
                return true
            }
        })

        // On pressing the update button, open the Play Store
        alertDialog.setPositiveButton(
            R.string.dialog_app_update_button_update,
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    appUpdateManager.clearCounter()
                    navigator.goToPlayStore(this@AppUpdateActivity)
                    finish()
                }
            })

        // Showing Alert Message
        updateDialog = alertDialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_updater)
        // Injection must happen here, before onResume builds the dialog whose button uses the
        // injected fields.
        InjectHelper.injectFromAppModule(applicationContext, this)
    }

    override fun onResume() {
        super.onResume()
        showAppUpdateDialog()
    }

    override fun onPause() {
        // Dismissing here pairs with the rebuild in onResume, so each resume shows exactly one
        // fresh dialog.
        updateDialog?.dismiss()
        updateDialog = null
        super.onPause()
    }
}
