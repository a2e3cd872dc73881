/*
 * Shows a paywall page that offers a yearly plan next to one shorter plan: quarterly if present,
 * otherwise monthly. The plans come from the product list stored in the fragment arguments.
 * Products enter through newInstance or propagate as a parcelable list and are read once, lazily.
 * populateUi then fills the two plan boxes, the save label, the swipeable subtitle carousel and
 * the legal links. Tapping a box records it in selectedPeriod, and the continue button hands that
 * product to the parent SalesPageDialogFragment to buy.
 */
package com.lorbetra.welvolor.sales.may20test

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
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
import androidx.core.text.toSpanned as toSpannedString
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.DotsRecyclerViewIndicator
import com.lorbetra.welvolor.core.all
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.gone as hide
import com.lorbetra.welvolor.core.extentions.openWebViewAlertDialog
import com.lorbetra.welvolor.core.extentions.percentLessThan
import com.lorbetra.welvolor.core.extentions.resolveColor
import com.lorbetra.welvolor.core.extentions.visible as show
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.ui.withSimpleAdapter
import com.lorbetra.welvolor.iap.Product
import com.lorbetra.welvolor.sales.ProductUiModel
import com.lorbetra.welvolor.sales.ProductUiType
import com.lorbetra.welvolor.sales.SalesPageDialogFragment
import com.lorbetra.welvolor.sales.SalesView
import com.lorbetra.welvolor.sales.toProductUiModelList
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker

import javax.inject.Inject
import timber.log.Timber

/**
 * Implements SalesView so a parent can push products and turn purchasing on or off; every view
 * lookup goes through requireView, so these calls work only while the fragment's view exists.
 */
class SalesFragmentV1 : Fragment(), SalesView {

    override val contentId: String = "20"
    /**
     * Replaces the whole arguments bundle with the converted list; because products is lazy, this
     * affects the page only if it runs before populateUi first reads products.
     */
    override fun propagate(products: List<Product>) { arguments = bundleOf(PRODUCTS_KEY to ArrayList(products.toProductUiModelList())) }
    @Inject
    lateinit var tracingOfTimeTracker: TracingOfTimeTracker

    companion object {
        private const val PRODUCTS_KEY = "products"
        /**
         * Copies the list into an ArrayList so it can be stored as a parcelable array list under
         * PRODUCTS_KEY, the same key products reads back.
         */
        fun newInstance(products: List<ProductUiModel>): SalesFragmentV1 {
            val fragment = SalesFragmentV1()
            fragment.arguments = bundleOf(Pair(PRODUCTS_KEY, ArrayList(products)))
            return fragment
        }
    }

    /**
     * Evaluated once, on first access; a missing bundle, a missing key or any exception while
     * unparcelling yields an empty list, and then no box is set up, nothing is selected and
     * continue does nothing.
     */
    private val products: List<ProductUiModel> by lazy {
        try {
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the class-typed overload is used; older releases fall back to the
                // deprecated untyped call, hence the suppression above.
                arguments?.getParcelableArrayList(PRODUCTS_KEY, ProductUiModel::class.java)
            } else {
                arguments?.getParcelableArrayList<ProductUiModel>(PRODUCTS_KEY)
            }
                ?: emptyList()
        } catch (e: java.lang.Exception) {
            emptyList<ProductUiModel>()
        }
    }

    /**
     * String resource ids shown one per carousel page, in this list's order.
     */
    private val subtitles = listOf(R.string.a_sales_page_description_swipe_1, R.string.a_sales_page_description_swipe_4, R.string.a_sales_page_description_swipe_2, R.string.a_sales_page_description_swipe_3)

    /**
     * Product that continue will buy; only the activate methods set it, so it stays null until the
     * user taps a box when there is no yearly product.
     */
    private var selectedPeriod: ProductUiModel? = null

    private fun populateUi() {
        // The yearly plan is matched only by TWELVE_MONTHS; for the second box QUARTERLY wins over
        // MONTHLY when both exist, and only the first match of each type is used.
        val yearly = products.firstOrNull { it.productUiType == ProductUiType.TWELVE_MONTHS }
        val singlePeriod = products.firstOrNull { it.productUiType == ProductUiType.QUARTERLY }
            ?: products.firstOrNull { it.productUiType == ProductUiType.MONTHLY }

        // The save label is filled only when all returns a non-null result, so a missing yearly or
        // single-period product leaves that text as the layout defines it.
        val singleToYearly = all(yearly, singlePeriod)
        singleToYearly?.let {
            when (singleToYearly.second.productUiType) {
                // Scales the shorter plan to a year before comparing: a monthly 10,000,000 micros
                // becomes 120,000,000, and a quarterly 30,000,000 also becomes 120,000,000, which
                // is then set against the yearly micros.
                ProductUiType.MONTHLY -> setupDiscount(it.first.priceAmountMicros, it.second.priceAmountMicros * 12)
                ProductUiType.QUARTERLY -> setupDiscount(it.first.priceAmountMicros, it.second.priceAmountMicros * 4)
                else -> Timber.d("Unknown UI type: ${it.second.productUiType}")
            }
        }

        // Runs before the single-period box, and setupYearlyBox activates the yearly plan, so that
        // plan starts selected.
        yearly?.let { setupYearlyBox(it) }
        singlePeriod?.let {
            when (singlePeriod.productUiType) {
                ProductUiType.MONTHLY -> setupMonthlyBox(it)
                ProductUiType.QUARTERLY -> setupQuarterlyBox(it)
                else -> Timber.d("Unknown UI type: ${singlePeriod.productUiType}")
            }
        }

        requireView().findViewById<Button>(R.id.sales_continue_btn).setOnClickListener { onContinueButtonClicked() }

        changeBackgroundColor()

        requireView().findViewById<TextView>(R.id.sales_terms_and_conditions).setOnClickListener { openTerms() }
        requireView().findViewById<TextView>(R.id.sales_privacy_policy).setOnClickListener { openPrivacy() }

        // The lambda parameter receives the list element, a string resource id rather than an
        // index, which is why it goes straight to getString.
        requireView().findViewById<RecyclerView>(R.id.sales_may_v1_subtitle).withSimpleAdapter(subtitles, R.layout.item_sales_may_v1_subtitle) { position ->
            containerView?.findViewById<TextView>(R.id.subtitle_textview)!!.text = itemView.context.getString(position)
        }
        // Snaps the carousel to one subtitle per swipe; the decoration below draws page dots in
        // the accent and grey colours.
        PagerSnapHelper().attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.sales_may_v1_subtitle))
        requireView().findViewById<RecyclerView>(R.id.sales_may_v1_subtitle).addItemDecoration(DotsRecyclerViewIndicator(
            requireContext().resolveColor(R.color.colorAccent),
            requireContext().resolveColor(R.color.grey_c5)
        ))

        // Ends the trace as the last step of setup, after every view has been bound.
        stopTracing(TracingOfTimeNamingEnum.APP_OPEN_TO_SALES)
    }

    /**
     * Serves both the quarterly and the monthly plan, since the monthly plan is shown in the
     * quarterly box; the yearly discount badge turns grey to mark the yearly plan as unselected.
     */
    private fun activateQuarterlyBox(it: ProductUiModel) {
        selectedPeriod = it
        requireView().findViewById<ConstraintLayout>(R.id.sales_may_v1_quarterly_box).isActivated = true
        requireView().findViewById<ConstraintLayout>(R.id.sales_may_v1_yearly_box).isActivated = false
        requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_discount).setBackgroundResource(R.drawable.rounded_color_grey9b_background)
    }

    /**
     * Mirrors activateQuarterlyBox: the activated flags on the two boxes stay mutually exclusive,
     * and the discount badge returns to the accent background.
     */
    private fun activateYearlyBox(it: ProductUiModel) {
        selectedPeriod = it
        requireView().findViewById<ConstraintLayout>(R.id.sales_may_v1_yearly_box).isActivated = true
        requireView().findViewById<ConstraintLayout>(R.id.sales_may_v1_quarterly_box).isActivated = false
        requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_discount).setBackgroundResource(R.drawable.rounded_color_accent_background)
    }

    /**
     * Tints only when the parent is a SalesPageDialogFragment; the parent container's background
     * is multiplied by sales_top_color, so it is darkened toward that colour rather than replaced.
     */
    private fun changeBackgroundColor() {
        val style = parentFragment as? SalesPageDialogFragment
        style?.let {
            val background = it.requireView().findViewById<ConstraintLayout>(R.id.sales_screen_container).background
            background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                ContextCompat.getColor(activity as Context, R.color.sales_top_color),
                BlendModeCompat.MULTIPLY))
        }
    }

    /**
     * Does nothing while no plan is selected.
     */
    private fun onContinueButtonClicked() {
        selectedPeriod?.let { requestProductSale(it) }
    }

    /**
     * Both legal links open in a web view dialog and are skipped silently if the host activity is
     * not an AppCompatActivity.
     */
    private fun openPrivacy() {
        (activity as? AppCompatActivity)?.openWebViewAlertDialog(getString(R.string.privacy_policy_uri))
    }

    private fun openTerms() {
        (activity as? AppCompatActivity)?.openWebViewAlertDialog(getString(R.string.terms_and_conditions_uri))
    }

    /**
     * The second argument is already the yearly-scaled single-period price; whatever
     * percentLessThan returns is formatted into the save string as text.
     */
    private fun setupDiscount(yearlyPrice: Long, singlePeriod: Long) {
        val discount = yearlyPrice.percentLessThan(singlePeriod)
        requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_discount).text = getString(R.string.a_sales_save, discount.toString())
    }

    /**
     * Reuses the quarterly box views under a monthly title. With no old price the subtitle shows
     * the per-month price; otherwise it shows the full-period price labelled as the first month,
     * next to the struck-through old price.
     */
    private fun setupMonthlyBox(it: ProductUiModel) {
        requireView().findViewById<ConstraintLayout>(R.id.sales_may_v1_quarterly_box).setOnClickListener { _ -> activateQuarterlyBox(it) }
        requireView().findViewById<TextView>(R.id.sales_may_v1_quarterly_title).text = getString(R.string.salespage_monthly)
        requireView().findViewById<TextView>(R.id.sales_may_v1_quarterly_subtitle).text =
            if (it.oldPrice == null) {
                getString(R.string.a_sales_monthly_plan_price, it.price)
            }
            else {
                "${it.priceForEntirePeriod} / ${getString(R.string.first_month)}"
            }
        requireView().findViewById<TextView>(R.id.sales_may_v1_quarterly_old_price).isVisible = it.oldPrice != null
        requireView().findViewById<TextView>(R.id.sales_may_v1_quarterly_old_price).text =
            SpannableStringBuilder().apply {
                // When oldPrice is null the span covers the empty range 0..0, and the line above
                // hides the view anyway.
                val start = this.length
                if (it.oldPrice != null) append(it.oldPrice)
                setSpan(StrikethroughSpan(), start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }.toSpannedString()
        // INVISIBLE rather than GONE keeps the per-quarter line's space in the box layout.
        requireView().findViewById<TextView>(R.id.sales_v3_quarterly_per_year_per_quarter).visibility = View.INVISIBLE
    }

    private fun setupQuarterlyBox(it: ProductUiModel) {
        requireView().findViewById<ConstraintLayout>(R.id.sales_may_v1_quarterly_box).setOnClickListener { _ -> activateQuarterlyBox(it) }
        requireView().findViewById<TextView>(R.id.sales_may_v1_quarterly_title).text = getString(R.string.iap_quarterly_duration)
        requireView().findViewById<TextView>(R.id.sales_may_v1_quarterly_subtitle).text = getString(R.string.a_sales_monthly_plan_price, it.price)
        requireView().findViewById<TextView>(R.id.sales_may_v1_quarterly_old_price).isVisible = it.oldPrice != null
        requireView().findViewById<TextView>(R.id.sales_may_v1_quarterly_old_price).text =
            SpannableStringBuilder().apply {
                val start = this.length
                if (it.oldPrice != null) append(it.oldPrice)
                setSpan(StrikethroughSpan(), start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }.toSpannedString()
        requireView().findViewById<TextView>(R.id.sales_v3_quarterly_per_year_per_quarter).text = getString(R.string.a_sales_quarter_plan_price, it.priceForEntirePeriod)
        // Set visible explicitly because the monthly variant of this box makes the same view
        // invisible.
        requireView().findViewById<TextView>(R.id.sales_v3_quarterly_per_year_per_quarter).visibility = View.VISIBLE
    }

    /**
     * Selects the yearly plan at once, then fills its box in one of two ways. Without an old
     * price, the per-month line is hidden and the per-year price is shown. With one, the
     * first-year full-period price and the struck-through old price are shown, and the per-year
     * line is hidden.
     */
    private fun setupYearlyBox(it: ProductUiModel) {
        activateYearlyBox(it)
        requireView().findViewById<ConstraintLayout>(R.id.sales_may_v1_yearly_box).setOnClickListener { _ -> activateYearlyBox(it) }
        if (it.oldPrice == null) {
            requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_subtitle).text = getString(R.string.a_sales_monthly_plan_price, it.price)
            requireView().findViewById<TextView>(R.id.sales_v3_yearly_per_year_subtitle).text = getString(R.string.a_sales_yearly_plan_price, it.priceForEntirePeriod)
            requireView().findViewById<TextView>(R.id.sales_v3_yearly_per_year_subtitle).show()
            requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_old_price).hide()
            requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_subtitle).hide()
        }
        else {
            requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_subtitle).text = "${it.priceForEntirePeriod} / ${getString(R.string.first_year)}"
            requireView().findViewById<TextView>(R.id.sales_v3_yearly_per_year_subtitle).text = getString(R.string.a_sales_monthly_plan_price, it.price)
            requireView().findViewById<TextView>(R.id.sales_v3_yearly_per_year_subtitle).hide()
            requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_old_price).show()
            requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_subtitle).show()
        }
        // Leaves the old price visible exactly when one exists, which matches the branch above.
        requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_old_price).isVisible = it.oldPrice != null
        requireView().findViewById<TextView>(R.id.sales_may_v1_yearly_old_price).text =
            SpannableStringBuilder().apply {
                val start = this.length
                if (it.oldPrice != null) append(it.oldPrice)
                setSpan(StrikethroughSpan(), start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }.toSpannedString()
    }

    /**
     * Passes the fixed label "screenName" together with the given enum to the injected tracker.
     */
    private fun stopTracing(tracingName: TracingOfTimeNamingEnum) {
        tracingOfTimeTracker.stopTracing("screenName", tracingName)
    }

    /**
     * Forwards the purchase to the parent dialog; if the parent is of another type, the tap has no
     * effect.
     */
    override fun requestProductSale(product: ProductUiModel) {
        (parentFragment as? SalesPageDialogFragment)?.buy(product)
    }

    /**
     * Purchasing is turned off or on only by removing or restoring the continue button; the plan
     * boxes stay clickable either way.
     */
    override fun disableProductsSale() {
        requireView().findViewById<Button>(R.id.sales_continue_btn).gone()
    }

    override fun enableProductsSale() {
        requireView().findViewById<Button>(R.id.sales_continue_btn).visible()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sales_may_v1, container, false)
    }

    /**
     * Injection must come before populateUi because stopTracing reads the lateinit tracker, which
     * would otherwise throw UninitializedPropertyAccessException.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        App.getAppComponent().inject(this)
        populateUi()
    }
}
