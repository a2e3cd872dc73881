/*
 * Shows a subscription sales page that offers a yearly and a quarterly plan, using a
 * ProductUiModel list that newInstance stores in the fragment arguments. Once the view exists,
 * populateUi fills in the price texts, shows the yearly saving against four quarters, wires the
 * box and link clicks, and tints the parent dialog's background. The two boxes behave as a pair of
 * choices, so activating one deactivates the other. The continue button reads which box is active,
 * picks the matching product and passes it to the parent SalesPageDialogFragment.
 * enableProductsSale and disableProductsSale show or hide that button.
 */
package com.lorbetra.welvolor.sales

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.all
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.openWebViewAlertDialog
import com.lorbetra.welvolor.core.extentions.percentLessThan
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.iap.Product

class SalesEnglishBaselineFragment : Fragment(), SalesView {

    override val contentId: String = "13"

    /**
     * Read lazily from the arguments. It is null when there are no arguments or no list under the
     * key, and then populateUi skips the prices and the continue listener.
     */
    private val products: ArrayList<ProductUiModel>? by lazy {
        arguments?.getParcelableArrayList<ProductUiModel>(PRODUCTS_KEY)
    }

    /**
     * The list given here is ignored, because prices come only from the arguments.
     */
    override fun propagate(products: List<Product>) {
        //no-op
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_sales_english, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateUi()
    }

    /**
     * Only the yearly discount badge changes drawable: it is grey while the quarterly box is
     * selected.
     */
    private fun activateQuarterlyBox() {
        requireView().findViewById<ConstraintLayout>(R.id.sales_variation_3_quarterly_box).isActivated =
            true
        requireView().findViewById<ConstraintLayout>(R.id.sales_variation_3_yearly_box).isActivated =
            false
        requireView().findViewById<TextView>(R.id.sales_variation_3_yearly_discount)
            .setBackgroundResource(R.drawable.rounded_color_grey9b_background)
    }

    /**
     * Mirror of activateQuarterlyBox, which gives the discount badge the accent background.
     */
    private fun activateYearlyBox() {
        requireView().findViewById<ConstraintLayout>(R.id.sales_variation_3_yearly_box).isActivated =
            true
        requireView().findViewById<ConstraintLayout>(R.id.sales_variation_3_quarterly_box).isActivated =
            false
        requireView().findViewById<TextView>(R.id.sales_variation_3_yearly_discount)
            .setBackgroundResource(R.drawable.rounded_color_accent_background)
    }


    /**
     * Inside run the receiver is the parent, so requireView and the container lookup use the
     * parent's view. The colour itself is resolved through this fragment's activity. Nothing
     * happens when the parent is another type.
     */
    private fun changeBackgroundColor() {
        (parentFragment as? SalesPageDialogFragment)?.run {
            requireView()
                .findViewById<ConstraintLayout>(R.id.sales_screen_container)
                .background
                .setColorFilter(
                    ContextCompat.getColor(
                        this@SalesEnglishBaselineFragment.activity as Context,
                        R.color.sales_top_color
                    ), PorterDuff.Mode.MULTIPLY
                )
        }
    }

    private fun onContinueButtonClicked() {
        products?.run {

            // An active quarterly box gives QUARTERLY, and anything else gives TWELVE_MONTHS. With
            // neither box active, the yearly product is therefore chosen.
            val type = requireView()
                .findViewById<ConstraintLayout>(R.id.sales_variation_3_quarterly_box).isActivated
                .takeIf { it }
                ?.run { ProductUiType.QUARTERLY }
                ?: ProductUiType.TWELVE_MONTHS

            // When no product has that type, the click does nothing.
            firstOrNull { it.productUiType == type }?.run {
                requestProductSale(this)
            }
        }
    }

    override fun enableProductsSale() {
        requireView().findViewById<Button>(R.id.sales_continue_btn).visible()
    }

    override fun disableProductsSale() {
        requireView().findViewById<Button>(R.id.sales_continue_btn).gone()
    }

    /**
     * Does nothing unless the parent fragment is a SalesPageDialogFragment.
     */
    override fun requestProductSale(product: ProductUiModel) {
        (parentFragment as? SalesPageDialogFragment)?.buy(product)
    }

    private fun openPrivacy() {
        (activity as AppCompatActivity).openWebViewAlertDialog(
            getString(R.string.privacy_policy_uri)
        )
    }

    private fun openTerms() {
        (activity as AppCompatActivity).openWebViewAlertDialog(
            getString(R.string.terms_and_conditions_uri)
        )
    }

    private fun populateUi() {

        products?.run {

            // Only the first product of each type is used, and later duplicates are ignored.
            val yearlyProduct = firstOrNull { it.productUiType == ProductUiType.TWELVE_MONTHS }
            val quarterlyProduct = firstOrNull { it.productUiType == ProductUiType.QUARTERLY }

            // The discount text is set only when both products are present.
            all(yearlyProduct, quarterlyProduct)?.run {
                setupDiscount(
                    this.first.priceAmountMicros,
                    this.second.priceAmountMicros
                )
            }

            // setupYearlyBox also activates the yearly box, so yearly is preselected. If only a
            // quarterly product exists, no box starts active. Continue then looks for
            // TWELVE_MONTHS, finds none and does nothing until the user taps the quarterly box.
            yearlyProduct?.run {
                setupYearlyBox(
                    this.price,
                    this.priceForEntirePeriod
                )
            }

            quarterlyProduct?.run {
                setupQuarterlyBox(
                    this.price,
                    this.priceForEntirePeriod
                )
            }

            requireView().findViewById<Button>(R.id.sales_continue_btn).setOnClickListener {
                onContinueButtonClicked()
            }
        }

        // Runs even when the product list is null, as do the two link listeners below.
        changeBackgroundColor()

        requireView().findViewById<TextView>(R.id.sales_terms_and_conditions).setOnClickListener {
            openTerms()
        }

        requireView().findViewById<TextView>(R.id.sales_privacy_policy).setOnClickListener {
            openPrivacy()
        }
    }

    private fun setupDiscount(yearlyPrice: Long, quarterlyPrice: Long) {
        // Compares the yearly price with four quarterly payments in micros. For example, a yearly
        // price of 30,000,000 is compared with 10,000,000 × 4 = 40,000,000.
        val discount = yearlyPrice.percentLessThan(quarterlyPrice * 4)
        requireView().findViewById<TextView>(R.id.sales_variation_3_yearly_discount).text =
            getString(R.string.a_sales_save, discount.toString())
    }

    private fun setupQuarterlyBox(priceText: String, priceForEntirePeriod: String) {
        requireView().findViewById<ConstraintLayout>(R.id.sales_variation_3_quarterly_box)
            .setOnClickListener {
                activateQuarterlyBox()
            }

        // Both boxes format their per-unit price with the same string, while the whole-period
        // price uses a plan-specific string.
        requireView().findViewById<TextView>(R.id.sales_variation_3_quarterly_subtitle).text =
            getString(R.string.a_sales_monthly_plan_price, priceText)

        requireView().findViewById<TextView>(R.id.sales_v3_quarterly_per_year_per_quarter).text =
            getString(R.string.a_sales_quarter_plan_price, priceForEntirePeriod)
    }

    private fun setupYearlyBox(priceText: String, priceForEntirePeriod: String) {
        activateYearlyBox()
        requireView().findViewById<ConstraintLayout>(R.id.sales_variation_3_yearly_box)
            .setOnClickListener {
                activateYearlyBox()
            }

        requireView().findViewById<TextView>(R.id.sales_variation_3_yearly_subtitle).text =
            getString(R.string.a_sales_monthly_plan_price, priceText)

        requireView().findViewById<TextView>(R.id.sales_v3_yearly_per_year_subtitle).text =
            getString(R.string.a_sales_yearly_plan_price, priceForEntirePeriod)
    }

    companion object {

        private const val PRODUCTS_KEY = "products"

        /**
         * The list is copied into an ArrayList because the Bundle stores a parcelable ArrayList,
         * which lets the products survive fragment recreation.
         */
        fun newInstance(products: List<ProductUiModel>): SalesEnglishBaselineFragment {
            val fragment = SalesEnglishBaselineFragment()
            val bundle = Bundle().apply {
                putParcelableArrayList(PRODUCTS_KEY, ArrayList(products))
            }
            fragment.arguments = bundle
            return fragment
        }

    }
}
