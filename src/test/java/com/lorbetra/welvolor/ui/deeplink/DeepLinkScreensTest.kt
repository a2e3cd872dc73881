package com.lorbetra.welvolor.ui.deeplink

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Button
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.TestProgram
import com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivity
import com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivityV2
import com.lorbetra.welvolor.ui.deeplink.sales.SalesPopupActivityV3
import com.lorbetra.welvolor.ui.deeplink.workout.EveningRoutineActivity
import com.lorbetra.welvolor.player.WorkoutPlayerActivity
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The deep-link screens: the three sales popups sell the configured yearly (top) and monthly (bottom) plans through
 * billing, which registers nothing unpaid; the evening routine link opens its workout.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkScreensTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestProgram.server
            TestProgram.storeSellsPlans()
            FirebaseRemoteConfig.setTestValue("sales_popup_items", """{"name":"popup","items":[
                {"product_id":"com.lorbetra.welvolor.iap.subscription.yearly","purchase_type":"subs","position":0,"billing_period":12},
                {"product_id":"com.lorbetra.welvolor.iap.subscription.monthly","purchase_type":"subs","position":1,"billing_period":1}]}""")
        }

        @AfterClass
        @JvmStatic
        fun forgetConfig() = FirebaseRemoteConfig.setTestValue("sales_popup_items", null)
    }

    /** The popup shows both plans per month; buying the top one ends unpaid, and a store purchase registers nothing. */
    private fun sells(type: Class<out Activity>) {
        BillingClient.clearTestStore()
        val account = TestProgram.signIn()
        val popup = TestProgram.launch(type)
        val top = popup.findViewById<Button>(R.id.btn_top)
        val bottom = popup.findViewById<Button>(R.id.btn_bottom)
        TestProgram.await("the plans' prices") { "5.00" in top.text.toString() && "9.99" in bottom.text.toString() }
        assertTrue(top.text.toString(), "50" in top.text.toString()) // 59.99 a year saves half of 9.99 a month

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's debounce
        top.performClick()
        val overlay = popup.findViewById<View>(R.id.overlay_payment)
        assertEquals(View.VISIBLE, overlay.visibility)
        // The store ends the flow unpaid: the overlay goes and the failure shows (the snackbar shows a text once in 3 s).
        TestProgram.await("the purchase failure") { overlay.visibility == View.GONE }
        // The store's purchase carries no signature that the app's key verifies.
        BillingClient.addTestPurchase(Purchase("""{"orderId":"o-popup","productId":"com.lorbetra.welvolor.iap.subscription.yearly",
            "purchaseToken":"popup-token","purchaseTime":1}""", "c2lnbmVk"))
        TestProgram.idle(300)
        assertEquals(0, JSONObject(TestProgram.get("mobile_api/v3/users/${account.id}", account.token)).getJSONArray("subscriptions").length())
        assertEquals(null, shadowOf(popup).nextStartedActivity)
    }

    @Test
    fun `the sales popup offers its two plans and a purchase stays unpaid`() = sells(SalesPopupActivity::class.java)

    @Test
    fun `the second sales popup offers its two plans and a purchase stays unpaid`() = sells(SalesPopupActivityV2::class.java)

    @Test
    fun `the third sales popup offers its two plans and a purchase stays unpaid`() = sells(SalesPopupActivityV3::class.java)

    @Test
    fun `the evening routine greets the user and plays its workout`() {
        TestProgram.signInAndStart()
        val routine = TestProgram.launch(EveningRoutineActivity::class.java)
        TestProgram.await("the greeting") { "Cardio Boost" in TestProgram.texts(routine) }
        routine.findViewById<View>(R.id.play).performClick()
        val next = TestProgram.nextScreen(routine)
        assertEquals(WorkoutDetailActivity::class.java.name, next.component!!.className)
        assertEquals(384L, next.getLongExtra("id", 0)) // the workout for an English-speaking user
        val workout = TestProgram.launch(WorkoutDetailActivity::class.java, next)
        TestProgram.await("the backend's workout") { "Cardio Boost" in TestProgram.texts(workout) }
        workout.findViewById<View>(R.id.workoutDetailBottomSheetStartWorkoutBTN).performClick()
        assertEquals(WorkoutPlayerActivity::class.java.name, TestProgram.nextScreen(workout).component!!.className)
    }
}
