/*
 * Hosts the settings screen by setting a toolbar with an up arrow and placing a SettingsFragment
 * in the container, then serves as the view that SettingsPresenter drives. In the purchase-restore
 * flow, the presenter calls the display and show methods. User choices in the dialogs go back
 * through presenter.clickInitiatePurchaseRestore and presenter.clickContactUs. doContactUs adds
 * app, user and system details to a support email and passes it to a chooser. A successful logout
 * clears the task and restarts at the splash screen.
 */
package com.lorbetra.welvolor.ui.settings

import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar

import com.android.billingclient.api.Purchase
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.di.AppComponent
import com.lorbetra.welvolor.splashscreen.SplashScreenActivity
import com.lorbetra.welvolor.testing.DebugActivity
import com.lorbetra.welvolor.ui.BaseActivity
import com.lorbetra.welvolor.ui.utils.CompatSnackbar
import com.lorbetra.welvolor.util.ActivityUtils
import com.squareup.seismic.ShakeDetector

import timber.log.Timber

class SettingsActivity : BaseActivity<SettingsPresenter>(), SettingsContract.View {

    /**
     * The lookup is lazy, so it first runs at setSupportActionBar in onCreate rather than at
     * construction, when no view exists yet.
     */
    private val toolbar by lazy { findViewById<Toolbar>(com.lorbetra.welvolor.logout.R.id.toolbar) }
    /**
     * Created at most once by startShakeDetector, reused on later starts and stopped in onPause.
     */
    private var sd: ShakeDetector? = null
    /**
     * Stays -1 until the presenter calls displayUserId.
     */
    private var userId: Long = -1
    private var userIsPro: Boolean = false


    override fun getLogTag(): String
        = "ProfileSettingsActivity"
    override fun getContentLayout(): Int
        = R.layout.activity_general_settings

    override fun inject(component: AppComponent) {
        component.inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Using replace rather than add leaves only this SettingsFragment in the container,
        // whatever it held before.
        fragmentManager.beginTransaction()
                .replace(R.id.container, SettingsFragment())
                .commit()
    }


    override fun logoutSuccessful() {
        // finishAffinity closes this activity and those below it in the task, so the splash screen
        // starts with no back stack into signed-in screens.
        finishAffinity()
        SplashScreenActivity.startActivity(this)
    }

    override fun onPause() {
        super.onPause()
        // The safe call does nothing if the detector was never created; otherwise sensor listening
        // ends while the screen is paused.
        sd?.stop()
    }

    override fun onResume() {
        super.onResume()
        ActivityUtils.setStatusbarColor(this, R.color.colorPrimaryDark)
    }



    // Opens the debug screen when the device is shaken
    private fun startShakeDetector() {
        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The null check keeps a single detector, so later calls restart the same listener instead
        // of adding new ones.
        if (sd == null) {
            sd = ShakeDetector(ShakeDetector.Listener {
                startActivity(Intent(this@SettingsActivity, DebugActivity::class.java))
            })

        }
        sd?.start(sensorManager)
    }


    override fun onOptionsItemSelected(item: MenuItem):Boolean {

        // Only the home arrow acts; it finishes the activity instead of navigating to a parent.
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        // Returning true for every item marks every menu item as handled, even ones without a
        // branch.
        return true
    }


    override fun displayRestorePurchaseDialog() {
        Timber.d("displayRestorePurchaseDialog()")
        // The dialog is skipped if the activity is finishing, because a presenter callback can
        // arrive after the user has left.
        if (!isFinishing) {
            AlertDialog.Builder(this)
                    .setTitle(R.string.settings_restore_purchase_info_title)
                    .setMessage(R.string.settings_restore_purchase_info_message)
                    .setPositiveButton(R.string.settings_restore_purchase_info_positive) { _,_ ->
                        Timber.d("POSITIVE")
                        // Only the positive button starts the restore; the negative button just
                        // logs and closes.
                        presenter.clickInitiatePurchaseRestore()
                    }
                    .setNegativeButton(R.string.settings_restore_purchase_info_negative) { _,_ ->
                        Timber.d("NEGATIVE")
                    }
                    .show()
        }
    }


    override fun doContactUs(userId: Long, email: String, isPro: Boolean) {
     var emailBodyAppend = ""
            emailBodyAppend += "App Version: " + "6.0.0.5211" + "\n"
            // The shown ID is an offset of the real one; for example, userId 42 gives 1234609.
            val userIdForDisplay = 1234567 + userId
            // Pro users get a trailing plus, as in "User ID: 1234609+".
            emailBodyAppend += "User ID: $userIdForDisplay" + (if (isPro) "+" else "") + "\n"

            emailBodyAppend += "User email: $email"
            emailBodyAppend += "\n"
            emailBodyAppend += "System version: " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")"

            val sendEmailIntent = Intent(android.content.Intent.ACTION_SEND)
            sendEmailIntent.type = "text/html"
            sendEmailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.contact_mail_address)))
            sendEmailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_mail_subject))
            // The body opens with two empty lines, then the footer string, then the appended
            // details.
            sendEmailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n" + getString(R.string.contact_mail_footer) + "\n\n" + emailBodyAppend)
            // The chooser lets the user pick which app handles the ACTION_SEND intent.
            startActivity(Intent.createChooser(sendEmailIntent, getString(R.string.contact_us)))

    }



    override fun showNoPurchasesFound() {
        Timber.d("showNoPurchasesFound()")
        if (!isFinishing) {
            AlertDialog.Builder(this)
                    .setTitle(R.string.settings_restore_purchase_no_purchase_found_title)
                    .setMessage(R.string.settings_restore_purchase_no_purchase_found_message)
                    .setPositiveButton(R.string.settings_restore_purchase_no_purchase_found_button, { dialog, which ->

                    })
                    .setNeutralButton(R.string.settings_restore_purchase_no_purchase_found_contact_support, { _,_ ->
                        presenter.clickContactUs()
                    })
                    .show()
        }
    }

    override fun showPurchaseRestoreFailed(item: Purchase) {
        Timber.d("showPurchaseRestoreFailed()")
        if (!isFinishing) {
            AlertDialog.Builder(this)
                    .setTitle(R.string.settings_restore_purchase_failed)
                    .setMessage(R.string.settings_restore_purchase_failed_message)
                    .show()
        }
    }

    override fun showPurchaseRestoreSuccess(item: Purchase) {
        Timber.d("showPurchaseRestoreSuccess()")
        if (!isFinishing) {
            AlertDialog.Builder(this)
                    .setTitle(R.string.settings_restore_purchase_success)
                    .setMessage(R.string.settings_restore_purchase_success_message)
                    .show()
        }
    }

    override fun showFoundPurchaseDifferentAccount() {
        Timber.d("showFoundPurchaseDifferentAccount()")
        CompatSnackbar.make(rootView, R.string.settings_restore_purchase_found_purchase_different_account , CompatSnackbar.LENGTH_LONG)
    }

    override fun showFoundPurchase(item: Purchase) {
        Timber.d("showFoundPurchase(item=%s)",item.toString())
        CompatSnackbar.make(rootView, R.string.settings_restore_purchase_found_purchase , CompatSnackbar.LENGTH_LONG)
    }

    override fun showUserAlreadyPro() {
        Timber.d("showUserAlreadyPro()")
        CompatSnackbar.make(rootView, R.string.settings_restore_purchase_user_already_pro , CompatSnackbar.LENGTH_LONG)
    }

    override fun showError() {
        Timber.d("showError()")
        CompatSnackbar.make(rootView, R.string.settings_restore_purchase_error , CompatSnackbar.LENGTH_LONG)
    }

    /**
     * This value is only stored here; doContactUs builds the email from its own parameters.
     */
    override fun displayUserId(userId: Long) {
        this.userId = userId
    }

    override fun displayUserIsPro(pro: Boolean) {
        userIsPro = pro
    }
}
