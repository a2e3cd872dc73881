/*
 * Settings menu screen that ties each settings row to a presenter action and implements the
 * SettingsView callbacks the presenter answers with. Dependencies are injected in onCreate before
 * the listeners are attached. The presenter gets the activity through onAttach on every resume, so
 * its callbacks can navigate, show toasts, toggle the progress overlay or recreate the screen.
 * Some rows log a presenter event and then start their sub-settings activity directly. Others
 * leave the decision to the presenter, which calls back into methods such as goToPastWorkouts or
 * goToHelpCenter. The click handlers are private companion functions that receive the activity
 * explicitly.
 */
package com.lorbetra.welvolor.settings

import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Language
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.core.utils.LocaleUpdater
import com.lorbetra.welvolor.core.utils.shareText
import com.lorbetra.welvolor.settings.account.AccountSettingsActivity
import com.lorbetra.welvolor.settings.healthconnect.HealthConnectSettingsActivity
import com.lorbetra.welvolor.settings.personalization.PersonalizationSettingsActivity
import com.lorbetra.welvolor.settings.reminders.WorkoutRemindersSettingsActivity
import com.lorbetra.welvolor.testing.DebugActivity
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks
import com.lorbetra.welvolor.ui.dialogs.ProfileDialog
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.util.openUrl
import com.squareup.seismic.ShakeDetector

import javax.inject.Inject

import zendesk.configurations.Configuration
import zendesk.support.guide.HelpCenterActivity

class SettingsActivity : AppCompatActivity(R.layout.activity_settings), SettingsView {


    /**
     * These fields are set by the component call in onCreate; reading any of them before that
     * throws, because they are lateinit.
     */
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var presenter: SettingsPresenter
    @Inject lateinit var localeUpdater: LocaleUpdater
    @Inject lateinit var navigator: Navigator

    /**
     * Screen key passed with every stopTracing call, so the presenter can match the traces to this
     * screen.
     */
    private val SCREEN_NAME = "settingsMenu"

    override fun goToDownloads() {
        navigator.goToDownloads(this)
    }

    override fun hideProgressbar() {
        // Hides the same overlay that showProgressbar makes visible; both look it up by id on each
        // call instead of caching it.
        val fl = findViewById<RelativeLayout>(R.id.settings_progress)
        fl.visibility = View.GONE
    }

    override fun goToSubscriptionManagement() {
       navigator.goToSubscriptionManagement(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initListeners and any presenter use, since the listeners and
        // the view callbacks read the lateinit fields.
        App.getAppComponent().inject(this)
        setSupportActionBar(findViewById(R.id.settings_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val debugMenuCard = findViewById<CardView>(R.id.showDebugMenu)
        // The debug card starts hidden, so its click listener set in initListeners cannot fire
        // until something makes the card visible again.
        debugMenuCard.visibility = View.GONE
        initListeners()
    }

    // Shaking the device opens the debug screen
    private val shakeDetector by lazy { ShakeDetector { openDebugActivity(this) } }

    override fun onPause() {
        super.onPause()
        // Reading the lazy property here creates the detector on the first pause if nothing
        // touched it earlier.
        shakeDetector.stop()
    }

    override fun onResume() {
        super.onResume()
        // Attaching on each resume hands the presenter a live view reference again after returning
        // from another screen or after recreate.
        presenter.onAttach(this)
    }
    private fun startShakeDetector() {
        // Gets the system sensor service the shake detector listens on.
        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shakeDetector.start(sensorManager)
    }

    private fun initListeners() {
        findViewById<SettingsItemView>(R.id.downloadsTv).setOnClickListener {
            onDownloadsClick(this, it)
        }
        findViewById<SettingsItemView>(R.id.remindersItem).setOnClickListener {
            onRemindersClick(this, it)
        }
        findViewById<SettingsItemView>(R.id.googleFitItem).setOnClickListener {
            onHealthConnectClick(this, it)
        }
        findViewById<SettingsItemView>(R.id.archivedWorkoutsItem).setOnClickListener {
            presenter.onPastWorkoutsClicked()
        }
        findViewById<SettingsItemView>(R.id.accountItem).setOnClickListener {
            onAccountClick(this, it)
        }
        findViewById<SettingsItemView>(R.id.personalizationItem).setOnClickListener {
            onPersonalizationClick(this, it)
        }
        findViewById<SettingsItemView>(R.id.subscriptionItem).setOnClickListener {
            onSubscriptionClick(this, it)
        }
        findViewById<SettingsItemView>(R.id.languageItem).setOnClickListener {
            onLanguageClick(this, it)
        }
        findViewById<SettingsItemView>(R.id.inviteFriendItem).setOnClickListener {
            onInviteFriendClick(this, it)
        }
        findViewById<SettingsItemView>(R.id.termsItem).setDebounceClickListener {
            presenter.onTermsAndConditionsClicked()
        }
        findViewById<SettingsItemView>(R.id.privacyPolicyItem).setDebounceClickListener {
            presenter.onPrivacyPolicyClicked()
        }
        findViewById<SettingsItemView>(R.id.helpCenterItem).setDebounceClickListener {
            presenter.onHelpCenterClicked()
        }

        findViewById<TextView>(R.id.restorePurchaseTv).setOnClickListener {
            onRestorePurchaseClick(this, it)
        }
        findViewById<TextView>(R.id.logoutTv).setOnClickListener {
            onLogoutClick(this, it)
        }
        findViewById<CardView>(R.id.showDebugMenu).setOnClickListener {
            onDebugMenuClick(this, it)
        }
    }

    /**
     * Companion functions have no activity instance, so each handler takes the activity as a
     * parameter; the view argument is never read wherever it appears.
     */
    companion object {

        private fun onRestorePurchaseClick(activity: SettingsActivity, view: View) {
            activity.presenter.onRestorePurchaseClicked(activity)
        }

        private fun openDebugActivity(activity: SettingsActivity) {
            activity.startActivity(Intent(activity, DebugActivity::class.java))
        }

        private fun onAccountClick(activity: SettingsActivity, view: View) {
            // The presenter event is recorded before the account screen starts; reminders, Health
            // Connect and personalization follow the same order.
            activity.presenter.openAccountEvent()
            activity.startActivity(Intent(activity, AccountSettingsActivity::class.java))
        }

        private fun onRemindersClick(activity: SettingsActivity, view: View) {
            activity.presenter.openRemindersEvent()
            activity.startActivity(Intent(activity, WorkoutRemindersSettingsActivity::class.java))
        }

        private fun onSubscriptionClick(activity: SettingsActivity, view: View) {
            // Unlike the rows that start an activity themselves, this one leaves any navigation to
            // the presenter.
            activity.presenter.onSubscriptionManagementClicked()

        }

        private fun onLanguageClick(activity: SettingsActivity, view: View) {
            activity.presenter.onLanguageClicked()
        }

        private fun onInviteFriendClick(activity: SettingsActivity, view: View) {
            activity.presenter.onInviteFriendClicked()
        }

        private fun onHealthConnectClick(activity: SettingsActivity, view: View) {
            activity.presenter.openHealthConnectEvent()
            activity.startActivity(Intent(activity, HealthConnectSettingsActivity::class.java))
        }

        private fun onDebugMenuClick(activity: SettingsActivity, view: View) {
            activity.presenter.onShowDebugMenuClicked()
        }

        private fun onLogoutClick(activity: SettingsActivity, view: View) {
            activity.presenter.onLogoutClicked()
        }

        private fun onPersonalizationClick(activity: SettingsActivity, view: View) {
            activity.presenter.openPersonalizationEvent()
            activity.startActivity(Intent(activity, PersonalizationSettingsActivity::class.java))
        }

        private fun onDownloadsClick(activity: SettingsActivity, view: View) {
            activity.presenter.onDownloadsClicked()
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home and is handled as a back press; any
        // other item falls through to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun goToWorkoutMusicSettings() {
        navigator.goToWorkoutMusicSettings(this)
    }

    override fun showProgressbar() {
        val fl = findViewById<RelativeLayout>(R.id.settings_progress)
        fl.visibility = View.VISIBLE
    }

    override fun share() {
        // Builds the store link from the runtime package name, so the shared text always points at
        // this app's own listing.
        val text =
            "https://play.google.com/store/apps/details?id=" + packageName
        shareText(
            text,
            getString(R.string.invite_a_friend)
        )
    }

    override fun goToSalesPage() {
        navigator.showSalesScreen(this, NavigationTarget.Previous)
    }

    override fun goToPastWorkouts() {
        navigator.goToPastWorkouts(this)
    }

    override fun goToHelpCenter(configuration: Configuration) {
        // Opens the help center with the contact button shown, limited to a fixed set of section
        // ids, and uses the configuration the presenter supplies.
        HelpCenterActivity.builder()
            .withContactUsButtonVisible(true)
            .withArticlesForSectionIds(115000819591, 115000851891, 115000866372, 115000851911, 115000842612, 115000828671)
            .show(this, configuration)
    }

    override fun goToToC() {
        val uri = getString(R.string.terms_and_conditions_uri)
        goToBrowser(uri)
    }

    override fun goToPP() {
        val uri = getString(R.string.privacy_policy_uri)
        goToBrowser(uri)
    }

    override fun goToImprint() {
        val uri = getString(R.string.imprint_uri)
        goToBrowser(uri);
    }

    private fun goToBrowser(uri: String) {
        // Both tracing keys are stopped whichever page was opened, so terms, privacy policy and
        // imprint all end both timers.
        openUrl(uri)
        presenter.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.SETTING_LOAD_TO_TERMS_AND_CONDITIONS)
        presenter.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.SETTING_LOAD_TO_POLICY_PRIVACY)
    }

    override fun goToWelcomeScreen() {
        navigator.goToSplashScreen(this, true)
    }

    private val restoreSubscriptionsId = View.generateViewId()
    override fun onUserRestoredSubscription() {
        val v = findViewById<LinearLayout>(R.id.settings_items_container)
        val toRemove = v.findViewById<View>(restoreSubscriptionsId)
        v.removeView(toRemove)

        // Goes to the splash screen with the same true flag that goToWelcomeScreen passes, then
        // confirms the restore with a toast.
        navigator.goToSplashScreen(this, true)

        val message = getString(R.string.a_subscription_succeeded)
        toast(this, message)
    }

    override fun onUserHasNoSubsToRestore() {
        val message = getString(R.string.a_settings_restore_error)
        toast(this, message)
    }

    override fun updateAppLocale() {
        localeUpdater.updateLocale(this)
        // recreate rebuilds the activity so its layout and strings reload under the locale just
        // applied.
        recreate()
    }

    override fun showMessage(localizedMessage: String) {
        toast(this, localizedMessage)
    }

    override fun showLanguageChangeDialog(locale: String?) {
        // Preselected index for the language dialog; 0 means English and is kept for English or
        // any unrecognized locale.
        var activeLocale = 0
        val language = Language.getLocalized(locale)
        when (language) {
            Language.LOCALE_GERMAN -> activeLocale = 1
            Language.LOCALE_FRENCH -> activeLocale = 2
            Language.LOCALE_SPANISH -> activeLocale = 3
            Language.LOCALE_ITALIAN -> activeLocale = 4
            Language.LOCALE_PORTUGUESE -> activeLocale = 5
            Language.LOCALE_KOREAN -> activeLocale = 6
            Language.LOCALE_JAPANESE -> activeLocale = 7
            Language.LOCALE_ENGLISH -> {}
            else -> {}
        }
        // The dialog reports the tapped index, which is mapped back to a language code. For
        // example, a German locale preselects 1, and tapping 1 yields "de"; 0 or any index above 7
        // yields "en".
        ProfileDialog.getChangeLanguageDialog(this, activeLocale, object : DialogCallbacks.SingleButtonCallback() {
            override fun onClick(which: Int) {
                super.onClick(which)
                val chosenLanguage = when (which) {
                    1 -> "de"
                    2 -> "fr"
                    3 -> "es"
                    4 -> "it"
                    5 -> "pt"
                    6 -> "ko"
                    7 -> "ja"
                    else -> "en"
                }
                presenter.updateLanguage(chosenLanguage)
            }
        }).show()
    }

    override fun displayFailedToUpdateProfile() {
        // Shows a string resource directly instead of going through the toast helper used by the
        // other messages.
        Toast.makeText(this, R.string.failed_to_update_profile, Toast.LENGTH_SHORT).show()
    }

    override fun goToDebugMenu() {
        navigator.goToDebugMenu(this)
    }
}
