/*
 * Robolectric tests of the dashboard's coach tab, run against the test backend behind
 * TestProgram.server. Each test signs a user in, and some also enroll the user through a direct
 * HTTP call. coachTab then launches DashboardActivity on the coach tab and waits until the tab
 * container holds the fragment class that fits the user's state. Some tests then use host to swap
 * a different coach fragment into that same container and check that fragment instead. The billing
 * tests clear BillingClient's test store first, because purchases added there outlive a single
 * test.
 */
package com.lorbetra.welvolor.ui.dashboard.coach

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.di.modules.SalesModule
import com.lorbetra.welvolor.ui.dashboard.DashboardActivity
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsActivity
import com.lorbetra.welvolor.ui.workouts.details.WorkoutDetailsDownloadsActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The dashboard's coach tab: what it shows for the user's coach status, and its actions. */
@RunWith(RobolectricTestRunner::class)
class CoachTabTest {

    /**
     * Runs once before the class's tests and only reads TestProgram.server, so whatever stands
     * behind that property exists before the first request; the value itself is dropped.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
        }
    }

    /** A subscribed user enrolled in program 501 ("Strong in Four") with a workout every day, as the program setup enrolls one. */
    private fun enrolled(): TestProgram.Account = TestProgram.signInAndStart(subscribed = true).also {
        // The form enrolls in program 501 with workout_days[] repeated for days 1 to 7, giving one
        // entry per weekday in the array-style key.
        val form = FormBody.Builder().add("program_id", "501").apply { (1..7).forEach { day -> add("workout_days[]", "$day") } }
            .add("week_starts_on_sunday", "false").add("activity_level", "1").add("has_equipment", "false").build()
        // The path carries the signed-in user's id, and the backend reads the user from the "Token
        // <token>" header.
        val request = Request.Builder().url(TestProgram.server.baseUrl() + "mobile_api/v3/users/${it.id}/enroll_program")
            .header("Authorization", "Token ${it.token}").post(form).build()
        // The call runs synchronously and use closes the response. check throws with the
        // response's description on any non-2xx status, so a failed enrollment stops the test
        // here; also returns the account unchanged.
        OkHttpClient().newCall(request).execute().use { response -> check(response.isSuccessful) { response.toString() } }
    }

    /** The dashboard started on its coach tab, once the tab shows the fragment of type [T] for the user's coach status. */
    private inline fun <reified T : Fragment> coachTab(): Pair<DashboardActivity, T> {
        // The extra_tab extra carries the bottom-navigation item id, which makes the dashboard
        // open on the coach tab.
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java).putExtra("extra_tab", R.id.tab_page_coach)
        val dashboard = TestProgram.launch(DashboardActivity::class.java, intent)
        // Polls until the container's fragment is a T; reified T makes both the is-check and the
        // simple name in the wait message possible.
        TestProgram.await("the coach tab's ${T::class.java.simpleName}") { dashboard.supportFragmentManager.findFragmentById(R.id.container) is T }
        // Reads the fragment again after the wait, when the check above has held, so the cast
        // matches.
        return dashboard to dashboard.supportFragmentManager.findFragmentById(R.id.container) as T
    }

    /** Puts [fragment] in the dashboard's tab container as the dashboard puts a tab's fragment. */
    private fun DashboardActivity.host(fragment: Fragment) {
        // commitNow attaches the fragment synchronously and tags it with its class's simple name;
        // idle then runs the work the fragment posted while starting.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment, fragment.javaClass.simpleName).commitNow()
        TestProgram.idle()
    }

    /**
     * The selected bottom-navigation item, which the tests compare with a tab id to see which tab
     * a button switched to.
     */
    private fun DashboardActivity.selectedTab() = findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId

    @Test
    fun enrolledUserSeesTheWeeksPlannedWorkoutsAndOpensOne() {
        enrolled()
        val (dashboard, _) = coachTab<CoachV2Fragment>()
        val workout = dashboard.getString(R.string.coach_workout_title, "Strong in Four")
        TestProgram.await("the week's workouts") { workout in TestProgram.texts(dashboard) }
        TestProgram.show(dashboard)
        // The week progress text formatted with 1 and 4 must appear among the dashboard's visible
        // texts.
        assertTrue(dashboard.getString(R.string.coach_week_progress, 1, 4) in TestProgram.texts(dashboard))
        TestProgram.click(dashboard, workout)
        // In this fragment, tapping the workout starts the downloads variant of the workout
        // details screen.
        assertEquals(WorkoutDetailsDownloadsActivity::class.java.name, TestProgram.nextScreen(dashboard).component!!.className)
    }

    @Test
    fun firstVersionShowsTheWeekRowsAndOpensTheNextWorkout() {
        enrolled()
        val (dashboard, _) = coachTab<CoachV2Fragment>()
        // Replaces the fragment the dashboard chose with the first coach version, on the same
        // account and dashboard.
        dashboard.host(CoachV1Fragment.newInstance())
        TestProgram.await("this week's plan") { "Week 1: Foundations" in TestProgram.texts(dashboard) }
        TestProgram.show(dashboard)
        assertTrue(dashboard.getString(R.string.program_progress_template, 1, 4) in TestProgram.texts(dashboard))
        // Tapping the row text "1" opens the plain workout details screen, unlike the second
        // version above.
        TestProgram.click(dashboard, "1")
        val next = TestProgram.nextScreen(dashboard)
        assertEquals(WorkoutDetailsActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun firstVersionCountsDownToTheProgramsEnd() {
        val account = enrolled()
        // Reads the coach record straight from the backend, so the expected count comes from the
        // same end date the app receives.
        val coach = JSONObject(TestProgram.get("mobile_api/v3/users/${account.id}/coach", account.token))
        // The pattern expects milliseconds and a numeric zone such as +0000. Locale.US keeps the
        // parsing independent of the device locale.
        val end = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).parse(coach.getString("latest_program_date_of_termination"))!!
        val (dashboard, _) = coachTab<CoachV2Fragment>()
        dashboard.host(CoachV1Fragment.newInstance())
        TestProgram.await("the days left to the program's end") {
            // toDays truncates, so an end 27.9 days away expects "27". The difference is
            // recomputed on every poll, so time that passes during the wait is included.
            dashboard.findViewById<TextView>(R.id.days).text.toString() == TimeUnit.MILLISECONDS.toDays(end.time - System.currentTimeMillis()).toString()
        }
    }

    @Test
    fun userWithoutProgramIsLedToTheProgramSelection() {
        TestProgram.signInAndStart(subscribed = true)
        // Without an enrollment the tab settles on the selection fragment, which the test receives
        // directly.
        val (dashboard, select) = coachTab<CoachSelectFragment>()
        select.requireView().findViewById<View>(R.id.button_select_program).performClick()
        TestProgram.idle() // the debounced button's enabling again
        TestProgram.await("the programs tab") { dashboard.selectedTab() == R.id.tab_page_programs }
    }

    @Test
    fun finishedProgramShowsItsTitleAndLeadsToTheProgramSelection() {
        enrolled()
        val (dashboard, _) = coachTab<CoachV2Fragment>()
        val finished = CoachFinishedFragment.newInstance()
        // The finished fragment is hosted over the enrolled user's dashboard, so it has a program
        // whose title it can show.
        dashboard.host(finished)
        TestProgram.await("the program's title") { "Strong in Four" in TestProgram.texts(dashboard) }
        TestProgram.show(dashboard)
        finished.requireView().findViewById<View>(R.id.coach_finished_continue).performClick()
        TestProgram.idle() // the debounced button's enabling again
        TestProgram.await("the programs tab") { dashboard.selectedTab() == R.id.tab_page_programs }
    }

    @Test
    fun unpaidUserSeesTheStoresPlansAndStaysUnpaidAfterChoosingOne() {
        TestProgram.storeSellsPlans()
        BillingClient.clearTestStore() // purchases of earlier tests
        // No subscription here, so the coach tab chooses the sales fragment.
        val account = TestProgram.signInAndStart()
        val (dashboard, sales) = coachTab<CoachSalesFragment>()
        // the slider shows a plan at a time: monthly 9.99 a month; yearly 59.99 = 5.00 a month, half the monthly price
        fun plan(position: Int): View? {
            // Returns null until the fragment's view has the slider, which lets the await below
            // keep polling.
            val slider = sales.requireView().findViewById<RecyclerView>(R.id.recycler_view) ?: return null
            slider.scrollToPosition(position)
            TestProgram.idle()
            // Scrolling and idling lay the item out; findViewByPosition returns null for an item
            // that is not laid out.
            return slider.layoutManager!!.findViewByPosition(position)
        }
        // Prices arrive from the store asynchronously; "99 $" appears once the monthly plan is
        // bound.
        TestProgram.await("the store's prices") { plan(0)?.let { "99 $" in TestProgram.texts(it) } == true }
        assertTrue(TestProgram.texts(plan(0)!!).containsAll(listOf("Monthly", "1 month", "9", "99 $")))
        val yearly = plan(2)!!
        TestProgram.show(dashboard)
        // The yearly row must show the save label for 50 and the monthly equivalent split as "5"
        // and "00 $".
        assertTrue(TestProgram.texts(yearly).containsAll(listOf(dashboard.getString(R.string.download_save, 50), "12 months", "5", "00 $")))
        yearly.findViewById<View>(R.id.sales_page_pack_row_button).performClick()
        TestProgram.idle(300)
        // After the buy tap, the purchase manager owns nothing and the backend lists no
        // subscription for the user.
        assertTrue(sales.purchaseManager.ownedPurchases.isEmpty())
        assertEquals(0, JSONObject(TestProgram.get("mobile_api/v3/users/${account.id}", account.token)).getJSONArray("subscriptions").length())
        // The tab still holds the sales fragment, so the failed purchase did not move the user on.
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.container) is CoachSalesFragment)
    }

    @Test
    fun purchaseManagerRelaysOnlyWhatTheStoreHolds() {
        TestProgram.storeSellsPlans()
        BillingClient.clearTestStore()
        // One yearly purchase with purchaseState 1 and an empty signature is placed in the store
        // before the manager is created.
        BillingClient.addTestPurchase(Purchase("""{"orderId":"o-coach","productId":"com.lorbetra.welvolor.iap.subscription.yearly",
            "purchaseToken":"coach-token","purchaseTime":1,"purchaseState":1}""", ""))
        try {
            // Builds the manager the way the app's module provides it, outside any screen.
            val manager = SalesModule().providePurchaseManager(RuntimeEnvironment.getApplication(), FirebaseRemoteConfig.getInstance())
            val relayed = mutableListOf<com.lorbetra.welvolor.model.iap.Purchase>()
            manager.inventoryObservable.subscribe { relayed += it }
            TestProgram.await("the owned plan") { relayed.isNotEmpty() }
            // The extra idle lets any later emissions arrive, so the list comparison below also
            // requires that there was exactly one relayed purchase.
            TestProgram.idle(200)
            assertEquals(listOf("com.lorbetra.welvolor.iap.subscription.yearly"), relayed.map { it.sku })
            assertEquals(listOf("o-coach"), manager.ownedPurchases.map { it.orderId })
            // The price is in micros, so 9_990_000 is 9.99. The monthly plan is priced even though
            // it is not owned.
            assertEquals(9_990_000L, manager.getPurchase("com.lorbetra.welvolor.iap.subscription.monthly").priceAmountMicros)
        } finally {
            // Clears the added purchase even when an assertion fails, so later tests start with an
            // empty store.
            BillingClient.clearTestStore()
        }
    }
}
