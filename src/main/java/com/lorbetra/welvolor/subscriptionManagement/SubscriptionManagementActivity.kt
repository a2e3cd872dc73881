/*
 * Shows the user's subscription state and routes their choices on this screen. After injection the
 * activity attaches itself to SubscriptionManagementPresenter, which then drives it through the
 * SubscriptionManagementView callbacks: it toggles loading, renders one or two subscriptions,
 * shows an error, or leaves for the web page, Play Store, upgrade flow or a Zendesk support
 * request. Button listeners are bound inside the render methods, so the handler a button has
 * depends on which render ran last. The load-time trace is stopped on a single-subscription
 * render, on error and on destroy.
 */
package com.lorbetra.welvolor.subscriptionManagement

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.util.openUrl
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView

import javax.inject.Inject

import zendesk.configurations.Configuration
import zendesk.support.request.RequestActivity

class SubscriptionManagementActivity :
    BaseActivity(),
    SubscriptionManagementView {

    /**
     * SCREEN_NAME and the content type share one value, and SCREEN_NAME also keys the load trace
     * that is stopped in several places below.
     */
    override val SCREEN_NAME: String
        get() = "subscriptionManager"
    override val SCREEN_CONTENT_TYPE: String
        get() = "subscriptionManager"
    /**
     * Stays empty until sendSubscriptionEvent overwrites it with "1" or "2"; it is passed into the
     * analytics properties map.
     */
    override var SCREEN_CONTENT_ID: String? = ""

    @Inject
    lateinit var presenter: SubscriptionManagementPresenter

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var sendEvent: SendEvent

    /**
     * The base class gets its event handler here, so it reports through the same injected
     * SendEvent instance used for the view event.
     */
    override val eventHandler: EventHandler
        get() = sendEvent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach: the presenter is a lateinit field, and reading it
        // earlier throws UninitializedPropertyAccessException.
        App.getAppComponent().inject(this)
        setContentView(R.layout.activity_subscription_management)
        presenter.attach(this)
        initViews()
        initListeners()
    }

    private fun initListeners() {
    }

    private fun initViews() {
        // The toolbar becomes the action bar with the up arrow enabled, and its clicks arrive as
        // android.R.id.home in onOptionsItemSelected.
        setSupportActionBar(findViewById(R.id.activity_subscription_toolbar))
        supportActionBar?.run {
            this.setDisplayHomeAsUpEnabled(true)
            this.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code gets a reaction, which is to attach the presenter again; all
        // other results are left to the base implementation.
        if (requestCode == 313) {
            presenter.attach(this)
        }
    }

    override fun onDestroy() {
        // The trace is stopped before detaching, so leaving the screen before any data is shown
        // still asks the presenter to stop it while it is attached.
        presenter.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.SETTING_LOAD_TO_SUBSCRIPTION)
        presenter.detach()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Handles the up arrow by acting as back, and returns true to mark the item consumed.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showErrorMessage() {
        // A failure also ends the load trace, and the snackbar is anchored to the loading view.
        presenter.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.SETTING_LOAD_TO_SUBSCRIPTION)
        Snackbar.make(
            findViewById(R.id.loading_view),
            R.string.error_no_connection,
            Snackbar.LENGTH_LONG
        )
            .show()
    }

    private fun sendSubscriptionEvent(isActive: Boolean) {
        // Active subscriptions are tagged "1" and all others "2"; the value stays in
        // SCREEN_CONTENT_ID after the event is sent.
        SCREEN_CONTENT_ID = if (isActive) {
            "1"
        } else {
            "2"
        }
        val propertiesMap =
            sendEvent.createSNPLPropertiesMap("view", SCREEN_NAME, SCREEN_CONTENT_TYPE, SCREEN_CONTENT_ID)
        sendEvent.sendSnowplowEvent(propertiesMap)
    }

    @SuppressLint("SetTextI18n")
    override fun displayInformationOneSubscription(
        expiredDate: String,
        subscriptionPlan: String,
        canManagePlan: Boolean,
        isActive: Boolean,
        isAutoRenewing: Boolean
    ) {
        // The view event is sent first, and the second-subscription views are hidden because an
        // earlier two-subscription render may have shown them.
        sendSubscriptionEvent(isActive)
        findViewById<TextView>(R.id.two_subscriptions).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.subscription_title_two).visibility = View.GONE
        findViewById<TextView>(R.id.subscription_status_two).visibility = View.GONE

        // Branch order decides the layout: auto-renewing wins even when isActive is false, then
        // inactive, then active but not renewing. For example, isAutoRenewing false, isActive true
        // and canManagePlan false show the greeting and the valid-until text, hide the manage
        // button and keep cancel visible.
        if (isAutoRenewing) {
            findViewById<TextView>(R.id.greeting_symbol).visible()
            findViewById<TextView>(R.id.subscription_subtitle).text =
                getString(R.string.a_subscription_valid_description)
            findViewById<TextView>(R.id.subscription_status_one).text =
                getString(R.string.web_subscription) + "\n" + subscriptionPlan +
                "\n" + getString(R.string.renews_on, expiredDate)
            // An auto-renewing subscription only offers cancel.
            findViewById<MaterialButton>(R.id.button_manage).gone()
            findViewById<MaterialTextView>(R.id.button_cancel).visible()
            findViewById<MaterialTextView>(R.id.button_cancel)
                .setOnClickListener { presenter.onCancelClicked() }
        } else if (!isActive) {
            if (!isActive) {
                findViewById<TextView>(R.id.subscription_subtitle).text =
                    getString(R.string.a_subscription_canceled_description)
                findViewById<TextView>(R.id.greeting_symbol).gone()
                // An inactive subscription reuses the manage button as reactivate and hides
                // cancel.
                findViewById<MaterialButton>(R.id.button_manage).text =
                    getString(R.string.a_subscription_reactivate)
                findViewById<MaterialButton>(R.id.button_manage).visible()
                findViewById<TextView>(R.id.subscription_status_one).text = subscriptionPlan +
                    "\n" + getString(R.string.a_subscription_valid_until, expiredDate)
                findViewById<MaterialButton>(R.id.button_manage)
                    .setOnClickListener { presenter.onReactivateClicked() }
                findViewById<MaterialTextView>(R.id.button_cancel).gone()
            }
        } else {
            findViewById<TextView>(R.id.greeting_symbol).visible()
            findViewById<TextView>(R.id.subscription_subtitle).text =
                getString(R.string.a_subscription_valid_description)
            findViewById<TextView>(R.id.subscription_status_one).text =
                subscriptionPlan + "\n" + getString(R.string.a_subscription_valid_until, expiredDate)
            // The manage button's visibility follows canManagePlan, but its listener is set either
            // way.
            if (!canManagePlan) {
                findViewById<MaterialButton>(R.id.button_manage).gone()
            } else {
                findViewById<MaterialButton>(R.id.button_manage).visible()
            }
            findViewById<MaterialTextView>(R.id.button_cancel).visible()
            findViewById<MaterialButton>(R.id.button_manage)
                .setOnClickListener { presenter.onManagePlanClicked() }
            findViewById<MaterialTextView>(R.id.button_cancel)
                .setOnClickListener { presenter.onCancelClicked() }
        }

        presenter.stopTracing(SCREEN_NAME, TracingOfTimeNamingEnum.SETTING_LOAD_TO_SUBSCRIPTION)
    }

    /**
     * Expects at least two entries: an empty list throws NoSuchElementException from first(), a
     * one-entry list throws IndexOutOfBoundsException at index 1, and entries after the second are
     * ignored. Unlike the single-subscription path, it neither sends the view event nor stops the
     * load trace.
     */
    override fun displayInformationTwoSubscription(listSubscriptions: List<SubscriptionUiEntity>) {
        findViewById<TextView>(R.id.two_subscriptions).visibility = View.VISIBLE
        findViewById<TextView>(R.id.subscription_title_two).visibility = View.VISIBLE
        findViewById<TextView>(R.id.subscription_status_two).visibility = View.VISIBLE
        findViewById<TextView>(R.id.subscription_status_one).text =
            listSubscriptions.first().plan
        findViewById<TextView>(R.id.subscription_status_two).text =
            listSubscriptions[1].plan
        // Here the manage button cancels one subscription and the cancel text cancels both.
        findViewById<MaterialButton>(R.id.button_manage).text =
            getString(R.string.cancel_subscription_button)
        findViewById<MaterialTextView>(R.id.button_cancel).text =
            getString(R.string.cancel_both_subscriptions_button)
        findViewById<MaterialButton>(R.id.button_manage).visible()
        findViewById<MaterialTextView>(R.id.button_cancel).visible()

        findViewById<MaterialButton>(R.id.button_manage)
            .setOnClickListener { presenter.cancelOneSubscription() }
        findViewById<MaterialTextView>(R.id.button_cancel)
            .setOnClickListener { presenter.cancelBothSubscription() }
    }

    override fun goToCancelWebSubscriptionPage(webUrl: String) {
        openUrl(webUrl)
    }

    override fun goToPlayStore(productSKU: String) {
        navigator.goToPlayStoreSubscriptions(this, productSKU)
    }

    override fun goToUpgrade(productSKU: String) {
        navigator.goToUpgradeSubscription(this, productSKU)
    }

    override fun openTicket(configuration: Configuration) {
        // Opens the Zendesk support request screen with the given configuration.
        RequestActivity.builder().show(this, configuration)
    }

    override fun showLoading() {
        // Loading and the options are shown one at a time, and hideLoading reverses exactly these
        // two changes.
        findViewById<ConstraintLayout>(R.id.loading_view).visible()
        findViewById<LinearLayout>(R.id.option_layout).gone()
    }

    override fun hideLoading() {
        findViewById<ConstraintLayout>(R.id.loading_view).gone()
        findViewById<LinearLayout>(R.id.option_layout).visible()
    }
}
