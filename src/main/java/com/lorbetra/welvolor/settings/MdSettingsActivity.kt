/*
 * Builds and runs a settings screen. Rows are inflated into one linear container, and each
 * tappable row only forwards to a presenter method. The presenter calls back through
 * MdSettingsView methods to navigate, show toasts, toggle a progress overlay, change the locale or
 * start sharing. Injection happens in onCreate before any injected field is read, and onResume
 * attaches the presenter and connects the Custom Tabs helper that web links later use. Web pages
 * open in a styled Custom Tab, with a plain view intent as fallback. Shared state is the
 * container's child list, the generated id of the restore row and an optional shake detector.
 */
package com.lorbetra.welvolor.settings

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.core.BuildConfigHelper as BuildConfig
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Language
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.utils.LocaleUpdater
import com.lorbetra.welvolor.receiver.ShareBroadcastReceiver
import com.lorbetra.welvolor.testing.DebugActivity
import com.lorbetra.welvolor.ui.dialogs.DialogCallbacks
import com.lorbetra.welvolor.ui.dialogs.ProfileDialog
import com.lorbetra.welvolor.user.UserRepository
import com.mikepenz.aboutlibraries.Libs
import com.mikepenz.aboutlibraries.LibsBuilder
import com.mikepenz.aboutlibraries.util.Colors
import com.novoda.simplechromecustomtabs.SimpleChromeCustomTabs
import com.novoda.simplechromecustomtabs.navigation.IntentCustomizer
import com.novoda.simplechromecustomtabs.navigation.NavigationFallback
import com.squareup.seismic.ShakeDetector
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import zendesk.commonui.UiConfig
import zendesk.support.guide.HelpCenterActivity

/**
 * Row clicks do nothing beyond calling the presenter. The MdSettingsView overrides below are how
 * the presenter drives navigation, feedback and locale changes.
 */
class MdSettingsActivity : AppCompatActivity(), MdSettingsView {
    /**
     * Generated once per activity instance so that the optional restore-purchase row can be found
     * and removed in onUserRestoredSubscription. generateViewId keeps it from clashing with ids
     * defined in layout resources.
     */
    private val restoreSubscriptionsId = View.generateViewId()
    /**
     * Stays null until startShakeDetector first runs and is reused after that, which is why
     * onPause stops it through a safe call.
     */
    private var sd: ShakeDetector? = null

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var localeUpdater: LocaleUpdater

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var presenter: MdSettingsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any @Inject field is read, including presenter and navigator, which
        // later lifecycle callbacks use.
        App.appComponent.inject(this)
        setContentView(R.layout.activity_md_settings)
        val toolbar = findViewById<Toolbar>(R.id.md_settings_toolbar)
        setSupportActionBar(toolbar)
        // Shows the up arrow; onOptionsItemSelected turns its android.R.id.home click into a back
        // press.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Styles every Custom Tab that navigateTo opens: a black toolbar, the page title shown, the
     * URL bar hidden on scroll, the default share item, and paired start and exit animations.
     */
    private val intentCustomizer = IntentCustomizer {
        with(it) {
            withToolbarColor(ContextCompat.getColor(applicationContext, android.R.color.black))
                    .showingTitle()
                    .withUrlBarHiding()
                    .withDefaultShareMenuItem()
                    .withExitAnimations(applicationContext, android.R.anim.slide_in_left, android.R.anim.fade_out)
                    .withStartAnimations(applicationContext, android.R.anim.fade_in, android.R.anim.slide_out_right)
        }
    }

    /**
     * Runs when a Custom Tab cannot be shown. It shows a short toast, then hands the same uri to
     * any app that handles ACTION_VIEW.
     */
    private val navigationFallback = NavigationFallback { uri ->
        Toast.makeText(applicationContext, R.string.contact_us, Toast.LENGTH_SHORT).show()
        val intent = Intent(Intent.ACTION_VIEW).setData(uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onPause() {
        super.onPause()
        // Disconnecting here and connecting in onResume keeps the Custom Tabs connection open only
        // while the screen is in the foreground, which is when navigateTo gets called.
        SimpleChromeCustomTabs.getInstance().disconnectFrom(this)
        // Stops listening for shakes while paused; onResume does not start the detector again.
        sd?.stop()
    }

    override fun onResume() {
        super.onResume()
        // The presenter receives this view on every resume, so any view calls it makes on attach
        // can repeat. loadUi, for one, guards against adding its rows twice.
        presenter.onAttach(this)
        SimpleChromeCustomTabs.getInstance().connectTo(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Adds a greyed, non-interactive text row for read-only facts such as the version and the user
     * id. Inflating with attachToRoot false keeps the container's layout params but leaves the
     * adding to addView.
     */
    private fun addInfoItem(content: String) {

        (layoutInflater.inflate(R.layout.md_settings_item, findViewById(R.id.md_settings_items_container), false) as TextView).let {
            it.text = content
            it.isClickable = false
            it.isFocusable = false
            it.setTextColor(resources.getColor(R.color.grey_disabled))
            findViewById<LinearLayout>(R.id.md_settings_items_container).addView(it)
        }
    }


    /**
     * Adds a tappable row labelled from the string resource res. The id is applied only when one
     * is given, which the restore-purchase row needs so it can be removed later.
     */
    private fun addItem(res: Int, id: Int? = null, onClick: () -> Unit) {
        (layoutInflater.inflate(R.layout.md_settings_item, findViewById(R.id.md_settings_items_container), false) as TextView).let {
            it.text = getString(res)
            it.setOnClickListener { onClick.invoke() }
            id?.let { itId -> it.id = itId }
            findViewById<LinearLayout>(R.id.md_settings_items_container).addView(it)
        }
    }

    /**
     * Adds a section heading row; headings get no click listener.
     */
    private fun addSection(res: Int) {
        val v = layoutInflater.inflate(R.layout.md_settings_section, findViewById(R.id.md_settings_items_container), false) as TextView
        v.text = getString(res)
        findViewById<LinearLayout>(R.id.md_settings_items_container).addView(v)
    }

    private fun addSeparator() {
        val v: View = layoutInflater.inflate(R.layout.md_settings_separator, findViewById(R.id.md_settings_items_container), false)
        findViewById<LinearLayout>(R.id.md_settings_items_container).addView(v)
    }

    /**
     * Adds a labelled switch row that reports each change through onClick. The tag selects which
     * stored state the presenter loads for the switch's starting position.
     */
    private fun addSwitchItem(tag: String, res: Int, onClick: (isChecked: Boolean) -> Unit) {
        val v: View = layoutInflater.inflate(R.layout.md_settings_switch, findViewById(R.id.md_settings_items_container), false)

        val itemText = v.findViewById<TextView>(R.id.md_settings_item_switch)
        itemText.text = getString(res)

        val switchWidget = v.findViewById<SwitchCompat>(R.id.md_settings_item_switch_widget)

        // The listener is attached before the stored state is applied below. A loaded value that
        // differs from the widget's current state therefore also reaches onClick.
        switchWidget.setOnCheckedChangeListener { _, isChecked -> onClick.invoke(isChecked) }
        findViewById<LinearLayout>(R.id.md_settings_items_container).addView(v)

        // The starting position arrives from the presenter asynchronously, so the row first shows
        // the layout's default state until loadSwitchState returns.
        GlobalScope.launch {
            switchWidget.isChecked = presenter.loadSwitchState(tag)
        }
    }

    override fun loadUi() {
        // Rows are built only into an empty container. A second call on the same instance does
        // nothing, while a recreated activity starts empty and builds them again.
        if (findViewById<LinearLayout>(R.id.md_settings_items_container).childCount == 0) {
            addSection(R.string.settings_general)
            addItem(R.string.profile_language) {
                presenter.onLanguageClicked()
            }
            addItem(R.string.settings_downloads) {
                presenter.onDownloadsClicked()
            }
            addItem(R.string.settings_past_workouts) {
                presenter.onPastWorkoutsClicked()
            }
            addItem(R.string.a_music_settings_title) {
                presenter.onWorkoutMusicClicked()
            }
            addItem(R.string.settings_helpcernter) {
                presenter.onHelpCenterClicked()
            }
            addItem(R.string.invite_a_friend) {
                presenter.onInviteAfriendClicked()
            }
            addItem(R.string.a_settings_subscription) {
                presenter.onSubscriptionManagementClicked()
            }
            addSeparator()
            addSection(R.string.settings_about_asana)
            addItem(R.string.terms_and_conditions) {
                presenter.onTermsAndConditionsClicked()
            }
            addItem(R.string.privacy_policy) {
                presenter.onPrivacyPolicyClicked()
            }
            addItem(R.string.imprint) {
                presenter.onImprintClicked()
            }
            addItem(R.string.credits) {
                presenter.onCreditsClicked()
            }
            addSeparator()
            addSection(R.string.tab_profile_name)
            // Whether to show restore purchase is decided once, at build time, and only for
            // non-pro users. After a successful restore the row is removed by its id rather than
            // by rebuilding.
            if (!presenter.isUserPro())
                addItem(R.string.settings_restore_purchase, restoreSubscriptionsId) {
                    presenter.onRestorePurchaseClicked(this)
                }
            addItem(R.string.settings_logout) {
                presenter.onLogoutClicked()
            }
            val text = getString(R.string.settings_version, BuildConfig.VERSION_NAME)
            addInfoItem(text)
            // Any failure here, including a missing user hitting the non-null assertion, is only
            // logged. The user id row is then left out, and all rows added above remain.
            try {
                val text2 = getString(R.string.settings_userid, generateUserId(userRepository.getUser()!!.id))
                addInfoItem(text2)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    // The shown user id is the internal id shifted by a fixed offset
    private fun generateUserId(id: Long): String {
        // For example, an internal id of 1 is shown as 1234568.
        return (id + 1234567).toString()
    }

    override fun goToDownloads() {
        navigator.goToDownloads(this)
    }

    override fun goToPastWorkouts() {
        navigator.goToPastWorkouts(this)
    }

    override fun goToCredits() {
        // Opens the open-source libraries screen, titled with the credits string and tinted with
        // the primary and primary-dark colours. It shows the app icon, the app name, and both the
        // version code and version name.
        LibsBuilder()
                .withActivityTheme(R.style.LibsTheme)
                .withActivityTitle(getString(R.string.credits))
                .withActivityStyle(Libs.ActivityStyle.LIGHT_DARK_TOOLBAR)
                .withActivityColor(Colors(
                        ContextCompat.getColor(this, R.color.colorPrimary),
                        ContextCompat.getColor(this, R.color.colorPrimaryDark
                        )
                ))
                .withAboutIconShown(true)
                .withAboutAppName(getString(R.string.app_name))
                .withVersionShown(true)
                .withAboutVersionShownCode(true)
                .withAboutVersionShownName(true)
                .start(this)
    }

    override fun goToImprint() {
        // Imprint, privacy policy and terms each parse a URL from a string resource and open it
        // through navigateTo, so all three share its Custom Tab styling and fallback.
        val uri = Uri.parse(getString(R.string.imprint_uri))
        navigateTo(uri)
    }

    override fun goToPP() {
        val uri = Uri.parse(getString(R.string.privacy_policy_uri))
        navigateTo(uri)
    }

    override fun goToToC() {
        val uri = Uri.parse(getString(R.string.terms_and_conditions_uri))
        navigateTo(uri)
    }

    override fun goToSubscriptionManagement() {
        navigator.goToSubscriptionManagement(this)
    }

    override fun hideProgressbar() {
        findViewById<RelativeLayout>(R.id.md_settings_progress).visibility = View.GONE
    }

    override fun goToWelcomeScreen() {
        navigator.goToSplashScreen(this, true)
    }

    override fun onUserHasNoSubsToRestore() {
        Toast.makeText(this, R.string.a_settings_restore_error, Toast.LENGTH_SHORT).show()
    }

    override fun onUserRestoredSubscription() {
        findViewById<LinearLayout>(R.id.md_settings_items_container).removeView(
                findViewById<LinearLayout>(R.id.md_settings_items_container)
                        .findViewById(restoreSubscriptionsId)
        )
        // Leaves for the splash screen right after removing the row, then shows the success toast.
        navigator.goToSplashScreen(this, true)
        Toast.makeText(this, R.string.a_subscription_succeeded, Toast.LENGTH_SHORT).show()
    }

    override fun showMessage(localizedMessage: String) {
        Toast.makeText(this, localizedMessage, Toast.LENGTH_SHORT).show()
    }

    override fun showProgressbar() {
        findViewById<RelativeLayout>(R.id.md_settings_progress).visibility = View.VISIBLE
    }

    override fun updateAppLocale() {
        localeUpdater.updateLocale(this)
        // recreate() rebuilds the activity so strings load under the new locale. The new instance
        // starts with an empty container, so loadUi builds every row again.
        recreate()
    }

    override fun showLanguageChangeDialog(locale: String?) {
        // Preselected dialog index; any locale not listed below keeps 0, the English entry.
        var index = 0

        // The indexes here and the codes in onClick below form one table and must stay in the same
        // order. Example: a German locale preselects index 1, and picking index 3 sends "es" to
        // updateLanguage.
        when (Language.getLocalized(locale)) {
            Language.LOCALE_ENGLISH -> index = 0
            Language.LOCALE_GERMAN -> index = 1
            Language.LOCALE_FRENCH -> index = 2
            Language.LOCALE_SPANISH -> index = 3
            Language.LOCALE_ITALIAN -> index = 4
            Language.LOCALE_PORTUGUESE -> index = 5
            Language.LOCALE_KOREAN -> index = 6
            Language.LOCALE_JAPANESE -> index = 7
        }

        val d = ProfileDialog.getChangeLanguageDialog(this, index, object : DialogCallbacks.SingleButtonCallback() {
            override fun onClick(which: Int) {
                super.onClick(which)
                // Any index outside 0 to 7 falls back to "en".
                var locale = "en"
                when (which) {
                    0 -> locale = "en"
                    1 -> locale = "de"
                    2 -> locale = "fr"
                    3 -> locale = "es"
                    4 -> locale = "it"
                    5 -> locale = "pt"
                    6 -> locale = "ko"
                    7 -> locale = "ja"
                }
                this@MdSettingsActivity.presenter.updateLanguage(locale)
            }
        })
        d.show()
    }

    /**
     * Builds one ACTION_SEND plain-text intent for each app that accepts text shares, each
     * carrying the invite message and pinned to that app's package. Packages whose name contains
     * the checked substring are skipped. With no matching apps the list is empty.
     */
    private fun filterApps(): List<Intent> {
        val targetedShareIntents: MutableList<Intent> = ArrayList()
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        val resInfos = packageManager.queryIntentActivities(shareIntent, 0)
        if (!resInfos.isEmpty()) {
            for (resolveInfo in resInfos) {
                val packageName = resolveInfo.activityInfo.packageName
                if (packageName.contains("facebook"))
                    continue
                val targetedShareIntent = Intent()
                targetedShareIntent.action = Intent.ACTION_SEND
                targetedShareIntent.type = "text/plain"
                targetedShareIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invite_a_friend_body))
                targetedShareIntent.setPackage(packageName)
                targetedShareIntents.add(targetedShareIntent)
            }
        }
        return targetedShareIntents
    }

    /**
     * Opens a chooser limited to the filtered apps; if no app qualifies, nothing happens.
     */
    override fun share() {
        val sharedFiles: List<Intent> = filterApps()
        if (sharedFiles.isEmpty()) return
        // The first targeted intent serves as the chooser's base, and the whole list is passed as
        // initial intents.
        val chooser: Intent = Intent.createChooser(sharedFiles[0], getString(R.string.invite_a_friend))
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, sharedFiles.toTypedArray())

        val finalIntent: Intent
        // From API 22 a chooser can report the picked target through an IntentSender. This branch
        // sends that report as a broadcast to ShareBroadcastReceiver, tagged with the "profile"
        // share action.
        finalIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across shares and
            // replaces its extras with the ones set here each time.
            val pendingIntent = PendingIntent.getBroadcast(this,
                    0,
                    Intent(this, ShareBroadcastReceiver::class.java).apply {
                        putExtra("share_action", "profile")
                        putExtra("share_attributes", arrayOf<String>())
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT)
            Intent.createChooser(sharedFiles[0], getString(R.string.invite_a_friend), pendingIntent.intentSender)
                    .putExtra(Intent.EXTRA_INITIAL_INTENTS, sharedFiles.toTypedArray())
        } else {
            // Older versions get no pick callback, so the chooser built above is wrapped without
            // one.
            Intent.createChooser(chooser, getString(R.string.invite_a_friend))
        }
        startActivity(finalIntent)
    }

    private fun navigateTo(webUrl: Uri) {
        // Every web page goes through the same fallback and customizer, set on the shared
        // SimpleChromeCustomTabs instance before navigating.
        SimpleChromeCustomTabs.getInstance().withFallback(navigationFallback)
                .withIntentCustomizer(intentCustomizer)
                .navigateTo(webUrl, this)
    }

    override fun goToWorkoutMusicSettings() {
        navigator.goToWorkoutMusicSettings(this)
    }

    override fun goToDebugMenu() {
        navigator.goToDebugMenu(this)
    }

    override fun goToHelpCenter(configuration: UiConfig?) {
        // Opens the help center with the contact-us button shown and articles limited to the six
        // listed section ids. The configuration is passed through unchanged, null included.
        HelpCenterActivity.builder()
                .withContactUsButtonVisible(true)
                .withArticlesForSectionIds(115000819591L, 115000851891L, 115000866372L, 115000851911L, 115000842612L, 115000828671L)
                .show(this, configuration)
    }

    override fun displayFailedToUpdateProfile() {
        Toast.makeText(this, R.string.failed_to_update_profile, Toast.LENGTH_SHORT).show()
    }

    override fun goToSalesPage() {
        navigator.showSalesScreen(this, NavigationTarget.Previous)
    }

    /**
     * Creates the shake detector on first use and starts it with the sensor service on every call,
     * so a call after onPause's stop reuses the same detector. A detected shake opens
     * DebugActivity directly.
     */
    private fun startShakeDetector() {
        val sm = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        if (sd == null) {
            sd = ShakeDetector {
                val intent = Intent(this, DebugActivity::class.java)
                startActivity(intent)
            }
        }
        sd?.start(sm)
    }
}
