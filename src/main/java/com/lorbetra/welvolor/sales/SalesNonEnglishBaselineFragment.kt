/*
 * Shows a paywall offering a twelve-month and a quarterly plan, built from products passed in the
 * fragment arguments. newInstance packs the products, onCreate reads them back, and
 * onActivityCreated fills in the prices and wires the two plan boxes and the Continue button. The
 * boxes' activated flags are the only selection state, and Continue buys the first product of the
 * activated type. Purchases and the background tint go through the parent, and happen only when it
 * is a SalesPageDialogFragment.
 */
package com.lorbetra.welvolor.sales

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.all
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.percentLessThan
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.iap.Product
import kotlinx.android.synthetic.main.fragment_sales_green_button_v2.view.*
import kotlin.jvm.JvmStatic

class SalesNonEnglishBaselineFragment : Fragment(), SalesView {
    /**
     * Filled from the arguments in onCreate; stays empty when none were given, and then no prices,
     * discount or box selection get set.
     */
    var products: ArrayList<ProductUiModel> = ArrayList()

    override val contentId: String
        get() = "8"

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(
                R.layout.fragment_sales_green_button_v2, container, false
        )
    }

    /**
     * Runs after onCreateView, so requireView in populateUi has a view, and after onCreate, so
     * products is already loaded.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        populateUi()
    }

    /**
     * The quarterly box is checked first, and if neither box is activated nothing is bought; only
     * the first product of the matching type is used.
     */
    private fun onContinueButtonClicked() {
        if (requireView().sales_3_m_box.isActivated) {
            val filtered = products.filter { it.productUiType === ProductUiType.QUARTERLY }
            if (filtered.isNotEmpty()) {
                requestProductSale(filtered.first())
            }
        } else if (requireView().sales_12_m_box.isActivated) {
            val filtered = products.filter { it.productUiType === ProductUiType.TWELVE_MONTHS }
            if (filtered.isNotEmpty()) {
                requestProductSale(filtered.first())
            }
        }
    }

    /**
     * The twelve-month box starts activated only if a twelve-month product exists; with only a
     * quarterly product, neither box is selected until the user taps one.
     */
    private fun populateUi() {
        var price12Micros: Long? = null
        var price3Micros: Long? = null
        val filtered12 = products.filter { it.productUiType === ProductUiType.TWELVE_MONTHS }
        if (filtered12.isNotEmpty()) {
            requireView().sales_12_m_box.isActivated = true
            val product12 = filtered12.first()
            requireView().sales_12_price_amount.text = product12.price
            price12Micros = product12.priceAmountMicros
            requireView().sales_12_m_box.setOnClickListener {
                requireView().sales_3_m_box.isActivated = false
                requireView().sales_12_m_box.isActivated = true
            }
        }

        val filtered3 = products.filter { it.productUiType === ProductUiType.QUARTERLY }
        if (filtered3.isNotEmpty()) {
            val product3 = filtered3.first()
            requireView().sales_3_price_amount.text = product3.price
            price3Micros = product3.priceAmountMicros
            requireView().sales_3_m_box.setOnClickListener {
                requireView().sales_3_m_box.isActivated = true
                requireView().sales_12_m_box.isActivated = false
            }
        }
        // setupDiscount runs only when all returns non-null; each micros value stays null when its
        // plan has no product.
        val priceSet = all(price12Micros, price3Micros)
        if (priceSet != null) {
            setupDiscount(priceSet!!.first, priceSet.second)
        }
        requireView().sales_continue_btn.setOnClickListener{onContinueButtonClicked()}
        changeBackgroundColor()
    }

    private fun setupDiscount(
            yearlyPrice: Long,
            quarterlyPrice: Long,
    ) {
        // Savings of the yearly plan compared to four quarterly payments
        val discountPercent = yearlyPrice.percentLessThan(quarterlyPrice*4)
        // For example, yearly 50,000,000 micros against quarterly 20,000,000 micros compares
        // 50,000,000 with 80,000,000, and the resulting percentage fills the a_sales_save string.
        requireView().sales_12_discount_amount.text = getString(R.string.a_sales_save, discountPercent.toString())
    }

    /**
     * Multiplies the background of the parent's sales_screen_container by sales_top_color; does
     * nothing outside a SalesPageDialogFragment.
     */
    private fun changeBackgroundColor() {
        val parentFragment = parentFragment
        if (parentFragment == null || parentFragment !is SalesPageDialogFragment) {
            return
        }
        val container = parentFragment.requireView().findViewById<ConstraintLayout>(R.id.sales_screen_container)
        val background = container.background
        val context = activity as Context
        val color = ContextCompat.getColor(context, R.color.sales_top_color)
        background.setColorFilter(color, PorterDuff.Mode.MULTIPLY)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            products = it.getParcelableArrayList(PRODUCTS_KEY) ?: ArrayList()
        }
    }

    override fun propagate(products: List<Product>) {
    }

    /**
     * Hands the chosen product to the parent's buy; outside a SalesPageDialogFragment the request
     * is dropped without any feedback.
     */
    override fun requestProductSale(product: ProductUiModel) {
        val parentFragment = parentFragment
        if (parentFragment == null || parentFragment !is SalesPageDialogFragment) {
            return
        }
        parentFragment.buy(product)
    }

    /**
     * Hides the Continue button, so onContinueButtonClicked cannot be reached until
     * enableProductsSale shows it again.
     */
    override fun disableProductsSale() {
        requireView().sales_continue_btn.gone()
    }

    override fun enableProductsSale() {
        requireView().sales_continue_btn.visible()
    }

    companion object {
        @JvmStatic
        fun newInstance(products: List<ProductUiModel>) =
                SalesNonEnglishBaselineFragment().apply {
                    arguments = Bundle().apply {
                        // Copied into an ArrayList because this Bundle call takes one; onCreate
                        // reads it back under the same key.
                        putParcelableArrayList(PRODUCTS_KEY, ArrayList(products))
                    }
                }

        private const val PRODUCTS_KEY = "products"
    }
}
