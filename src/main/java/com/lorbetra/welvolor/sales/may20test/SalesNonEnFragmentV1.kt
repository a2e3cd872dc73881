/*
 * Shows a subscription sales page with a yearly box, a second box filled by a quarterly or else a
 * monthly product, a swipeable subtitle carousel and a continue button. Products arrive through
 * the fragment arguments under one key, written by propagate or newInstance. They are read lazily
 * when onViewCreated calls populateUi. Tapping a box stores its product in selectedPeriod and
 * flips the two boxes' activated state, and the continue button hands that product to the parent
 * SalesPageDialogFragment's buy. enableProductsSale and disableProductsSale show or hide that
 * button.
 */
package com.lorbetra.welvolor.sales.may20test

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import androidx.core.widget.TextViewCompat

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.DotsRecyclerViewIndicator
import com.lorbetra.welvolor.core.all
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.openWebViewAlertDialog
import com.lorbetra.welvolor.core.extentions.percentLessThan
import com.lorbetra.welvolor.core.extentions.resolveColor
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.ui.withSimpleAdapter
import com.lorbetra.welvolor.iap.Product
import com.lorbetra.welvolor.sales.ProductUiModel
import com.lorbetra.welvolor.sales.ProductUiType
import com.lorbetra.welvolor.sales.SalesPageDialogFragment
import com.lorbetra.welvolor.sales.SalesView
import com.lorbetra.welvolor.sales.toProductUiModelList

import timber.log.Timber

/**
 * Implements SalesView on a Fragment; every view lookup goes through requireView, so the setup and
 * box methods may only run while the fragment's view exists.
 */
class SalesNonEnFragmentV1 : Fragment(), SalesView {

    /**
     * Product the continue button will buy; set only by activateYearlyBox or activateQuarterlyBox,
     * and while it is null continuing does nothing.
     */
    private var selectedPeriod: ProductUiModel? = null

    override val contentId = "20"
    /**
     * Converts products to ProductUiModel and replaces the arguments bundle; because products is
     * lazy, this only affects the page if it runs before the list is first read in populateUi.
     */
    override fun propagate(products: List<Product>) { arguments = bundleOf(PRODUCTS_KEY to ArrayList(products.toProductUiModelList())) }

    /**
     * Reads the list back under PRODUCTS_KEY, with the class-typed getter from API 33 and the
     * untyped one below it. No arguments, a missing key or any exception while reading gives an
     * empty list, and populateUi then leaves both boxes unfilled.
     */
    private val products by lazy {
        try {
            arguments?.let {
                val list =
                    if (android.os.Build.VERSION.SDK_INT >= 33) it.getParcelableArrayList(
                        PRODUCTS_KEY,
                        ProductUiModel::class.java
                    )
                    else it.getParcelableArrayList<ProductUiModel>(PRODUCTS_KEY)
                list
            } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * String resources shown one per page in the horizontal subtitle carousel.
     */
    private val subtitles = listOf(
        R.string.a_sales_page_description_swipe_1,
        R.string.a_sales_page_description_swipe_2,
        R.string.a_sales_page_description_swipe_3
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_sales_may_v1, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All view setup runs here because populateUi relies on requireView.
        populateUi()
    }

    /**
     * Forwards the purchase only when the parent fragment is a SalesPageDialogFragment; under any
     * other parent the call is ignored.
     */
    override fun requestProductSale(product: ProductUiModel) {
        (parentFragment as? SalesPageDialogFragment)?.buy(product)
    }

    override fun enableProductsSale() {
        requireView().findViewById<Button>(R.id.sales_continue_btn).visible()
    }

    override fun disableProductsSale() {
        requireView().findViewById<Button>(R.id.sales_continue_btn).gone()
    }

    private fun populateUi() {
        // The first TWELVE_MONTHS product drives the yearly box; the second box prefers the first
        // QUARTERLY product and falls back to the first MONTHLY one.
        val bestDeal = products.firstOrNull { it.productUiType == ProductUiType.TWELVE_MONTHS }
        val competitorBoxProduct =
            products.firstOrNull { it.productUiType == ProductUiType.QUARTERLY }
                ?: products.firstOrNull { it.productUiType == ProductUiType.MONTHLY }


        // Scales the second product's price to a year before comparing: a quarterly price of
        // 10,000,000 micros is compared as 40,000,000, a monthly one of 3,000,000 as 36,000,000.
        // The badge text is set only when all returns non-null.
        all(bestDeal, competitorBoxProduct)?.let { pair ->
            val uiType = pair.second.productUiType

            when (uiType) {
                ProductUiType.QUARTERLY -> setupDiscount(
                    pair.first.priceAmountMicros,
                    pair.second.priceAmountMicros * 4
                )

                ProductUiType.MONTHLY -> setupDiscount(
                    pair.first.priceAmountMicros,
                    pair.second.priceAmountMicros * 12
                )

                else -> Timber.d("Unknown UI type: ${pair.second.productUiType}")
            }
        }

        // Runs before the second box is set up and also preselects the yearly product, so continue
        // works without a tap whenever a yearly product exists.
        bestDeal?.let {
            setupYearlyBox(it)
        }

        // The second box is never preselected; its setup only registers a click listener.
        competitorBoxProduct?.let {
            val uiType = it.productUiType

            when (uiType) {
                ProductUiType.QUARTERLY -> setupQuarterlyBox(it)

                ProductUiType.MONTHLY -> setupMonthlyBox(it)

                else -> Timber.d("Unknown UI type: ${it.productUiType}")
            }
        }

        requireView().findViewById<Button>(R.id.sales_continue_btn)
            .setOnClickListener {
                onContinueButtonClicked()
            }

        changeBackgroundColor()

        requireView().findViewById<TextView>(R.id.sales_terms_and_conditions)
            .setOnClickListener {
                openTerms()
            }

        requireView().findViewById<TextView>(R.id.sales_privacy_policy)
            .setOnClickListener {
                openPrivacy()
            }

        // The subtitle list scrolls horizontally; the layout manager is set before the adapter is
        // attached below.
        requireView().findViewById<RecyclerView>(R.id.sales_may_v1_subtitle)
            .apply {
                layoutManager = LinearLayoutManager(
                    this@SalesNonEnFragmentV1.context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            }

        // Binds each string resource id to the item's subtitle_textview; the non-null assertion
        // throws if the item layout has no such view.
        requireView().findViewById<RecyclerView>(R.id.sales_may_v1_subtitle)
            .withSimpleAdapter(subtitles, R.layout.item_sales_may_v1_subtitle) { title ->
                containerView?.findViewById<TextView>(R.id.subtitle_textview)!!.apply {
                    text = itemView.context.getString(title)
                }
            }


        // Snaps the carousel to one page per swipe so it behaves like a pager.
        PagerSnapHelper().attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.sales_may_v1_subtitle))

        requireView().findViewById<RecyclerView>(R.id.sales_may_v1_subtitle)
            .apply {
                // Adds a page-dot decoration built from two resolved colors, accent and grey_c5.
                addItemDecoration(
                    DotsRecyclerViewIndicator(
                        requireContext().resolveColor(R.color.colorAccent),
                        requireContext().resolveColor(R.color.grey_c5)
                    )
                )
            }
    }

    /**
     * Selects the second box's product, monthly or quarterly alike, and greys the discount badge,
     * which belongs to the yearly box, so the savings look highlighted only while yearly is
     * chosen.
     */
    private fun activateQuarterlyBox(selectedPeriod: ProductUiModel) {
        this.selectedPeriod = selectedPeriod
        requireView().findViewById<ConstraintLayout>(R.id.sales_may_v1_quarterly_box)
            .isActivated = true
        requireView().findViewById<ConstraintLayout>(R.id.sales_may_v1_yearly_box)
            .isActivated = false

        requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_discount)
            .setBackgroundResource(R.drawable.rounded_color_grey9b_background)
    }

    /**
     * Mirror of activateQuarterlyBox: selects the yearly product, swaps the activated states and
     * gives the discount badge the accent background.
     */
    private fun activateYearlyBox(selectedPeriod: ProductUiModel) {
        this.selectedPeriod = selectedPeriod
        requireView().findViewById<ConstraintLayout>(R.id.sales_may_v1_yearly_box)
            .isActivated = true
        requireView().findViewById<ConstraintLayout>(R.id.sales_may_v1_quarterly_box)
            .isActivated = false

        requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_discount)
            .setBackgroundResource(R.drawable.rounded_color_accent_background)
    }

    private fun changeBackgroundColor() {
        // Only on API 29 and above, and only when the parent is a SalesPageDialogFragment whose
        // sales_screen_container has a background, multiplies that background by sales_top_color;
        // otherwise the background is left as it is.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            (parentFragment as? SalesPageDialogFragment)?.let {
                it.requireView()
                    .findViewById<ConstraintLayout>(R.id.sales_screen_container)?.background?.run {
                        colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(activity as Context, R.color.sales_top_color),
                            BlendModeCompat.MULTIPLY
                        )
                    }
            }
        }
    }

    private fun onContinueButtonClicked() {
        // Does nothing when no box has been selected yet.
        selectedPeriod?.let { requestProductSale(it) }
    }

    /**
     * Privacy and terms pages open from string-resource URIs in a web-view dialog on the hosting
     * activity.
     */
    private fun openPrivacy() {
        (activity as AppCompatActivity).openWebViewAlertDialog(getString(R.string.privacy_policy_uri))
    }

    private fun openTerms() {
        (activity as AppCompatActivity).openWebViewAlertDialog(getString(R.string.terms_and_conditions_uri))
    }

    /**
     * Fills the yearly box's discount badge with the percentage that amout lies below
     * comparedToAmount, both in price micros, formatted into a_sales_save.
     */
    private fun setupDiscount(amout: Long, comparedToAmount: Long) {
        val discount = getString(
            R.string.a_sales_save,
            amout.percentLessThan(comparedToAmount).toString()
        )

        requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_discount).apply {
            text = discount
        }
    }

    /**
     * Reuses the quarterly box's views for a monthly product: same click handler, with the title
     * replaced by the monthly label.
     */
    private fun setupMonthlyBox(product: ProductUiModel) {
        requireView().findViewById<ConstraintLayout>(R.id.sales_may_v1_quarterly_box)
            .setOnClickListener { _ ->
                activateQuarterlyBox(product)
            }

        requireView().findViewById<TextView>(R.id.sales_may_v1_quarterly_title).apply {
            text = getString(R.string.salespage_monthly)
        }

        // Without an old price the subtitle shows the regular monthly price; with one it shows the
        // full-period price followed by the first-month label.
        val monthlySubtitle = if (product.oldPrice == null) {
            getString(R.string.a_sales_monthly_plan_price, product.price)
        } else {
            val firstMonthTrialPeriod = getString(R.string.first_month)
            product.priceForEntirePeriod + " / " + firstMonthTrialPeriod
        }

        requireView().findViewById<TextView>(R.id.sales_may_v1_quarterly_subtitle).apply {
            text = monthlySubtitle
        }

        requireView().findViewById<TextView>(R.id.sales_may_v1_quarterly_old_price).apply {
            // Hidden when there is no old price; the span below then covers the empty range from 0
            // to 0.
            visibility = if (product.oldPrice == null) View.GONE else View.VISIBLE

            val spannable = SpannableStringBuilder()

            val span = StrikethroughSpan()
            // The builder is empty, so start is 0 and the strikethrough covers exactly the
            // appended old price.
            val start: Int = spannable.length
            product.oldPrice?.let { spannable.append(it) }
            spannable.setSpan(span, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            text = SpannedString(spannable)
        }

        // hide per year per quarter
        requireView().findViewById<TextView>(R.id.sales_v3_quarterly_per_year_per_quarter).apply {
            // INVISIBLE rather than GONE keeps the line's space in the layout.
            visibility = View.INVISIBLE
        }

    }

    /**
     * Same click handler as the monthly variant, but the title keeps its layout text and the
     * per-period line is filled instead of hidden.
     */
    private fun setupQuarterlyBox(product: ProductUiModel) {
        requireView().findViewById<ConstraintLayout>(R.id.sales_may_v1_quarterly_box)
            .setOnClickListener { _ ->
                activateQuarterlyBox(product)
            }

        // The subtitle uses the monthly price format with product.price, while the line below
        // shows the full-period price.
        val quarterlyBoxSubtitle = getString(R.string.a_sales_monthly_plan_price, product.price)

        requireView().findViewById<TextView>(R.id.sales_may_v1_quarterly_subtitle).apply {
            text = quarterlyBoxSubtitle
        }

        val perYearPerQuarters = getString(R.string.a_sales_quarter_plan_price, product.priceForEntirePeriod)

        requireView().findViewById<TextView>(R.id.sales_v3_quarterly_per_year_per_quarter).apply {
            text = perYearPerQuarters
        }

        requireView().findViewById<TextView>(R.id.sales_may_v1_quarterly_old_price).apply {
            visibility = if (product.oldPrice == null) View.GONE else View.VISIBLE

            val spannable = SpannableStringBuilder()

            val span = StrikethroughSpan()
            val start: Int = spannable.length
            product.oldPrice?.let { spannable.append(it) }
            spannable.setSpan(span, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            text = SpannedString(spannable)
        }
    }

    /**
     * Preselects the yearly product before wiring its click, so selectedPeriod is set as soon as
     * the page is built.
     */
    private fun setupYearlyBox(product: ProductUiModel) {
        activateYearlyBox(product)

        requireView().findViewById<ConstraintLayout>(R.id.sales_may_v1_yearly_box)
            .setOnClickListener {
                activateYearlyBox(product)
            }

        // Without an old price the subtitle shows the monthly price and the per-year line shows
        // the full-year price, and only the per-year line auto-sizes.
        if (product.oldPrice == null) {
            requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_subtitle).apply {
                text = getString(R.string.a_sales_monthly_plan_price, product.price)
            }

            requireView().findViewById<TextView>(R.id.sales_v3_yearly_per_year_subtitle).apply {
                text = getString(R.string.a_sales_yearly_plan_price, product.priceForEntirePeriod)
            }

            // Auto-size is changed only on API 23 and above; below that the views keep their
            // layout settings.
            if (Build.VERSION.SDK_INT >= 23) {
                enableAutoSize(
                    requireView().findViewById<TextView>(R.id.sales_v3_yearly_per_year_subtitle)
                )
                requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_old_price)
                    .disableAutoSize()
                requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_subtitle)
                    .disableAutoSize()
            }
        } else {
            // With an old price the two lines swap roles: the subtitle shows the full-year price
            // plus the first-year label, the per-year line shows the monthly price, and auto-size
            // moves to the old price and subtitle.
            val firstYearText = getString(R.string.first_year)

            requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_subtitle).apply {
                text = product.priceForEntirePeriod + " / " + firstYearText
            }

            requireView().findViewById<TextView>(R.id.sales_v3_yearly_per_year_subtitle).apply {
                val perMonth = getString(R.string.a_sales_monthly_plan_price, product.price)
                text = perMonth
            }

            if (Build.VERSION.SDK_INT >= 23) {
                requireView().findViewById<TextView>(R.id.sales_v3_yearly_per_year_subtitle)
                    .disableAutoSize()
                enableAutoSize(
                    requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_old_price)
                )
                enableAutoSize(
                    requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_subtitle)
                )
            }
        }

        // Struck-through old price, visible only when oldPrice is set, built the same way as in
        // the other two boxes.
        requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_old_price).apply {
            visibility = if (product.oldPrice == null) View.GONE else View.VISIBLE

            val spannable = SpannableStringBuilder()

            val span = StrikethroughSpan()
            val start: Int = spannable.length
            product.oldPrice?.let { spannable.append(it) }
            spannable.setSpan(span, start, spannable.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            text = SpannedString(spannable)
        }
    }

    /**
     * PRODUCTS_KEY is shared by newInstance, propagate and the products reader, so all three read
     * and write the same argument.
     */
    companion object {
        private const val PRODUCTS_KEY = "products"

        /**
         * Stores the already converted ProductUiModel list, copied into an ArrayList so the bundle
         * holds it as a parcelable list that products can read back.
         */
        fun newInstance(products: List<ProductUiModel>): SalesNonEnFragmentV1 {

            return SalesNonEnFragmentV1().apply {
                arguments = bundleOf(
                    PRODUCTS_KEY to ArrayList(products)
                )
            }
        }
    }
}

/**
 * Turns auto-sizing off so the text keeps its fixed size.
 */
private fun TextView.disableAutoSize() = TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)

/**
 * Turns on uniform auto-sizing with the default size range and step.
 */
private fun enableAutoSize(textView: TextView) = TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
