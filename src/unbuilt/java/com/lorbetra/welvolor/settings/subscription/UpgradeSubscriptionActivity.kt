/*
 * Shows the upgrade offer for the user's current subscription and passes the upgrade tap to the
 * presenter. onCreate injects dependencies, inflates the layout, attaches the presenter with the
 * current SKU taken from the intent, and wires the upgrade button. The View methods then fill in
 * the current plan, upgrade price and discount, and show progress or errors. setupUpgrade stores
 * the target SKU that the button later sends along with the old SKU. onDestroy detaches the
 * presenter.
 */
package com.lorbetra.welvolor.settings.subscription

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

  /**
   * These BaseActivity overrides give no content id or type, only a fixed screen name.
   */
  override var SCREEN_CONTENT_ID: String? = null
  override val SCREEN_CONTENT_TYPE: String? = null
  override val SCREEN_NAME: String
    get() = "settingsMenu"

  @Inject lateinit var presenter: UpgradeSubscriptionPresenter
  @Inject lateinit var navigator: Navigator
  @Inject lateinit var sendEvent: SendEvent

  /**
   * This is set only by setupUpgrade. If the button is tapped before that call, reading this
   * lateinit value throws.
   */
  private lateinit var upgradeSku: String

  /**
   * Analytics events from the base activity go through the injected SendEvent.
   */
  override fun getEventHandler(): EventHandler = sendEvent

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection must run before presenter is used below, because the lateinit fields are unset
    // until then.
    App.getAppComponent().inject(this)
    // The layout must be set before any findViewById call in this class, or those lookups find
    // nothing.
    setContentView(R.layout.activity_upgrade_subscription)
    val toolbar = findViewById<Toolbar>(R.id.md_settings_toolbar)
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    // If the intent lacks the extra, the presenter receives an empty string instead of null.
    val currentSubSku = intent.getStringExtra(CURRENT_SUBSCRIPTION_SKU) ?: ""
    presenter.attach(this, currentSubSku)
    findViewById<Button>(R.id.btn_upgrade_plan).setOnClickListener {
      // The current SKU is read again from the intent, so it matches the value passed to attach.
      presenter.upgrade(upgradeSku, intent.getStringExtra(CURRENT_SUBSCRIPTION_SKU) ?: "")
    }
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      android.R.id.home -> {
        // The toolbar's up arrow behaves the same as the back button.
        onBackPressed()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun setupCurrentPlan(product: ProductUiModel) {
    findViewById<TextView>(R.id.subscription_current_plan).text = product.productUiType.getString()
    // The price and currency code are joined with a space, so 9.99 and EUR become "9.99 EUR"
    // inside the plan-price string.
    findViewById<TextView>(R.id.subscription_current_plan_price).text =
        getString(
            R.string.a_sales_monthly_plan_price,
            "${product.price} ${product.priceCurrencyCode}")
  }

  override fun setupUpgrade(product: ProductUiModel) {
    // This keeps the target SKU for the upgrade button's click handler.
    this.upgradeSku = product.sku
    findViewById<TextView>(R.id.subscription_upgrade_plan_price).text =
        getString(
            R.string.a_sales_monthly_plan_price,
            "${product.price} ${product.priceCurrencyCode}")
  }

  override fun setupDiscount(percent: String) {
    // The percent string is placed into the footnote text exactly as given.
    findViewById<TextView>(R.id.txt_description).text =
        getString(R.string.a_subscription_upgrade_footnot, percent)
  }

  override fun finishUpgrade() {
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

  override fun onDestroy() {
    // The presenter is detached before the activity is torn down, so it keeps no reference to this
    // view.
    presenter.detach()
    super.onDestroy()
  }

  companion object {
    /**
     * This is the intent extra key callers use to pass the user's current subscription SKU.
     */
    const val CURRENT_SUBSCRIPTION_SKU = "CURRENT_SKU"
  }
}
