/*
 * Shows the user's current subscription plan next to an upgrade plan and starts the upgrade. The
 * current SKU arrives as an intent extra and goes to UpgradeSubscriptionPresenter on creation. The
 * presenter then calls back through the View methods to fill in prices and the discount note, and
 * to show progress and errors. setupUpgrade must run before the upgrade button is tapped, because
 * it sets the SKU that the click handler sends.
 */
package com.lorbetra.welvolor.ui.subscription

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.showMessage
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.sales.ProductUiModel
import com.lorbetra.welvolor.sales.getString

import javax.inject.Inject

class UpgradeSubscriptionActivity : BaseActivity(), UpgradeSubscriptionContract.View {
    override val SCREEN_NAME: String = "settingsMenu"
    override val SCREEN_CONTENT_TYPE: String? = null
    override var SCREEN_CONTENT_ID: String? = null
    @Inject lateinit var presenter: UpgradeSubscriptionPresenter
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var sendEvent: SendEvent

    /**
     * Set only by setupUpgrade. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var upgradeSku: String
    /**
     * Exposes the injected SendEvent as the EventHandler. It is valid only after injection in
     * onCreate.
     */
    override val eventHandler: EventHandler get() = sendEvent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attach below, which uses the lateinit presenter.
        App.getAppComponent().inject(this)
        setContentView(R.layout.activity_upgrade_subscription)
        val toolbar = findViewById<Toolbar>(R.id.settings_toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra becomes an empty string, so the presenter always receives a non-null
        // SKU.
        val currentSku = this.intent.getStringExtra(CURRENT_SUBSCRIPTION_SKU) ?: ""
        // Attached after setContentView, so any presenter callback can find its views by id.
        presenter.attach(this, currentSku)

        findViewById<Button>(R.id.btn_upgrade_plan).setOnClickListener {
            onUpgradeClicked(it)
        }
    }

    /**
     * Sends the SKU stored by setupUpgrade together with the current SKU, which is re-read from
     * the intent with the same empty fallback.
     */
    private fun onUpgradeClicked(it: android.view.View) {
        presenter.upgrade(
            upgradeSku,
            this.intent.getStringExtra(CURRENT_SUBSCRIPTION_SKU) ?: ""
        )
    }

    override fun onDestroy() {
        // Paired with attach in onCreate.
        presenter.detach()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow, enabled in onCreate, behaves like back.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupCurrentPlan(product: ProductUiModel) {
        findViewById<TextView>(R.id.subscription_current_plan).text = getString(product.productUiType)
        // Price and currency code are joined with a space, for example 9.99 USD, before being
        // placed in the plan price string.
        findViewById<TextView>(R.id.subscription_current_plan_price).text =
            getString(
                R.string.a_sales_monthly_plan_price,
                "${product.price} ${product.priceCurrencyCode}"
            )
    }

    override fun setupUpgrade(product: ProductUiModel) {
        // Until this runs, tapping upgrade fails on the uninitialized upgradeSku.
        upgradeSku = product.sku
        findViewById<TextView>(R.id.subscription_upgrade_plan_price).text =
            getString(
                R.string.a_sales_monthly_plan_price,
                "${product.price} ${product.priceCurrencyCode}"
            )
    }

    override fun setupDiscount(percent: String) {
        // percent arrives already formatted as a string and goes straight into the footnote.
        findViewById<TextView>(R.id.txt_description).text =
            getString(R.string.a_subscription_upgrade_footnot, percent)
    }

    override fun finishUpgrade() {
        // Closes the screen once the presenter reports that the upgrade is done.
        finish()
    }

    override fun showNoNetworkError() {
        showMessage(R.string.error_no_connection)
    }

    override fun showError() {
        showMessage("Something went wrong !")
    }

    override fun showBillingUnavailableError() {
        showMessage("Looks like purchase services are not available on your device.")
    }

    override fun showProgressbar() {
        findViewById<ConstraintLayout>(R.id.loading_view).visible()
    }

    override fun hideProgressbar() {
        findViewById<ConstraintLayout>(R.id.loading_view).gone()
    }

    companion object {
        /**
         * Intent extra key under which callers put the current subscription SKU.
         */
        const val CURRENT_SUBSCRIPTION_SKU = "CURRENT_SKU"
    }
}
