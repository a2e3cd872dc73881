/*
 * Splash screen that serves as the view for SplashScreenPresenter. Each onResume attaches the view
 * and starts a main-thread coroutine that calls presenter.bootstrap with the launching intent's
 * data URI, or null when there is none. The presenter answers through the
 * SplashScreenContract.View methods, most of which pass the move to Navigator and then finish this
 * activity. The presenter is detached on pause, and on destroy it is also disposed and the
 * coroutine job is cancelled. The activity also builds a map of notification on/off states by
 * channel and shows a non-cancelable maintenance dialog.
 */
package com.lorbetra.welvolor.splashscreen

import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.DeviceData
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.areNotificationsEnabled
import com.lorbetra.welvolor.core.extentions.isEnabled
import com.lorbetra.welvolor.core.extentions.notificationsManager
import com.lorbetra.welvolor.sandwichpages.ui.SandwichPageActivity
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailActivity
import com.lorbetra.welvolor.user.UserRepository
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class SplashScreenActivity : AppCompatActivity(), SplashScreenContract.View, CoroutineScope {

    /**
     * Parent of every coroutine started by launch here; cancelling it in onDestroy stops a
     * bootstrap still running.
     */
    private var job: Job = Job()

    /**
     * Dispatchers.Main lets bootstrap call view methods that start activities and build dialogs.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    @Inject lateinit var presenter: SplashScreenPresenter
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var deviceData: DeviceData
    @Inject lateinit var userManager: UserManager
    @Inject lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onResume, because the lateinit fields throw if read before injection.
        App.getAppComponent().inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
        presenter.dispose()
        job.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Paired with attach in onResume, so the view is attached only while this activity is
        // resumed.
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
        // Runs again on every resume, so returning to this screen restarts bootstrap.
        launch {
            val uri = if (isDeepLinkDetected()) {intent.data} else {null}
            presenter.bootstrap(this@SplashScreenActivity, uri)
        }
    }

    /**
     * notificationChannels needs API 26; getNotificationsStatusMap calls this only when SDK_INT is
     * at least O.
     */
    @TargetApi(26)
    private fun getMapForNotificationsChannels(): MutableMap<CharSequence, Boolean> {
        // With app notifications off, channels are skipped and the map holds only "All" = false.
        return if (!areNotificationsEnabled) {
            getMapOnlyForAllNotifications()
        } else {
            val channelsMap: ArrayMap<CharSequence, Boolean> = ArrayMap()
            // "All" goes in first. A channel whose name is also "All" would overwrite it. Example:
            // enabled "Workouts" and disabled "News" give {All=true, Workouts=true, News=false}.
            channelsMap["All"] = areNotificationsEnabled

            // toMap(channelsMap) copies each name-to-state pair into channelsMap; the returned map
            // is not used.
            notificationsManager.notificationChannels.map {
                it.name to it.isEnabled()
            }.toMap(channelsMap)

            channelsMap
        }

    }

    /**
     * A one-entry map for devices below API 26 and for when notifications are off.
     */
    private fun getMapOnlyForAllNotifications(): ArrayMap<CharSequence, Boolean> {
        val channelsMap2: ArrayMap<CharSequence, Boolean>
                = ArrayMap(1)
        channelsMap2["All"] = areNotificationsEnabled
        return channelsMap2
    }

    override fun goHome() {
        navigator.goHome(this)
        // Finishing keeps back navigation from returning to the splash screen.
        finish()
    }

    override fun goHomeTo(tab: String, section: String) {
        navigator.goHome(this, tab, section)
        finish()
    }

    /**
     * The parent-screen extra is added only when parentScreen is non-null.
     */
    override fun goTo(destination: Class<out AppCompatActivity>, parentScreen: String?) {
        val intent = if (parentScreen != null) {
            Intent(this, destination).also { it.putExtra(Navigator.parent(), parentScreen) }
        } else {
            Intent(this, destination)
        }
        navigator.goTo(this, intent)
        finish()
    }

    override fun goToNoInternetConnection() {
        navigator.goToNoInternetScreen(this)
        finish()
    }

    override fun goToAppUpdater() {
        navigator.goToAppUpdater(this)
        // finishAffinity also closes the activities below this one in the task, not just the
        // splash.
        finishAffinity()
    }

    override fun goToWorkoutDetail(id: Long, parentScreen: String) {
        val intent = Intent(this, WorkoutDetailActivity::class.java).apply {
            putExtra("id", id)
            putExtra(Navigator.parent(), parentScreen)
        }
        navigator.goTo(this, intent)
        finish()
    }

    override fun goToMusic(id: Long, parentScreen: String) {
        navigator.goToMusic(
                context = this, id = id, trackingSource = parentScreen)
        finish()
    }

    override fun goToRecipeDetails(id: Long, parentScreen: String) {
        navigator.goToRecipeDetails(this, id, parentScreen)
        finish()
    }

    override fun goToSandwich(sandwichPageId: Long, filterId: Long?, parentScreen: String) {

        val intent = Intent(this, SandwichPageActivity::class.java).apply {
            putExtra("sandwichPageId", sandwichPageId)
            // With no filterId, the extra is left out entirely rather than written with a
            // placeholder value.
            if (filterId != null) {
                putExtra("filterId", filterId)
            }
            putExtra(Navigator.parent(), parentScreen)
        }

        navigator.goTo(this, intent)
        finish()
    }

    override fun goToCollectionDetail(id: Long, parentScreen: String) {
        val intent = Intent(this, CollectionDetailActivity::class.java).apply {
            // This target reads its id under the key "ID".
            putExtra("ID", id)
            putExtra(Navigator.parent(), parentScreen)
        }
        navigator.goTo(this, intent)
        finish()
    }

    override fun goToYogaStories() {
        navigator.goToHealthyYogaStories(this)
        finish()
    }

    /**
     * Unlike most navigation here, this does not call finish, so the splash stays in the back
     * stack.
     */
    override fun goToSalesPage() {
        navigator.showSalesScreen(this, NavigationTarget.Home)
    }

    override fun restartApp() {
        navigator.restartApp(this)
    }

    override fun goToLoginGetStarted() {
        navigator.goToLoginGetStarted(this)
        finish()
    }

    override fun getNotificationsStatusMap(): Map<CharSequence, Boolean> {
        // Notification channels exist only from Android O.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getMapForNotificationsChannels()
        } else {
            getMapOnlyForAllNotifications()
        }
    }

    override fun showMaintenanceDialog(message: String) {

        // Inflated without a parent; the dialog hosts the view via setView.
        val theView: View = LayoutInflater.from(this)
                .inflate(R.layout.maintanence_layout_dialog, null, false)

        val builder = AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
        builder.apply {
            setView(theView)
            // Not cancelable, so the retry button is the only way to dismiss it.
            setCancelable(false)

            (theView.findViewById(R.id.messsageTv) as TextView).text = message
            // Retrying restarts the bootstrap without a deep link
            setPositiveButton(getString(R.string.maintenance_mode_button)) { _, _ ->
                presenter.bootstrap(this@SplashScreenActivity, null)
            }
            create().show()
        }

    }

    /**
     * True only when the launching intent carries a data URI string.
     */
    private fun isDeepLinkDetected(): Boolean {
        return intent != null && intent.dataString != null
    }

    companion object {

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, SplashScreenActivity::class.java))
        }

    }
}
