/*
 * Shows a full-screen dialog that offers a discounted annual subscription renewal, backed by an
 * AnnualOfferViewModel built from the SubscriptionProduct passed in the fragment arguments. Once
 * the view exists, component injection fills the factory. The blur, click listeners and LiveData
 * observers are then set up, and only after that is billing started and a show event sent. Each
 * product emitted by the view model sets the price text and picks holiday or normal styling, while
 * its one-shot events either show an error snackbar or close the dialog. Clicks are reported to
 * the view model before the matching UI action runs.
 */
package com.lorbetra.welvolor.sales.annual_offer

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.openWebViewAlertDialog
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.iap.entity.SubscriptionProduct
import com.lorbetra.welvolor.util.getDrawableWithTint
import com.google.android.material.snackbar.Snackbar
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur
import java.time.LocalDate
import java.util.Locale
import javax.inject.Inject

class AnnualOfferFragment : DialogFragment() {

    /**
     * The factory lambda runs only on the first access of viewModel, so vmFactory must already be
     * injected; onViewCreated injects before observeEvents first touches viewModel. API 33+ uses
     * the typed getParcelable, and older versions use the deprecated untyped call with a safe
     * cast. A missing or mistyped argument throws IllegalStateException.
     */
    private val viewModel: AnnualOfferViewModel by viewModels {
        val bundle = requireArguments()
        val product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(ANNUAL_SUBSCRIPTION, SubscriptionProduct::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(ANNUAL_SUBSCRIPTION) as? SubscriptionProduct
        }
        product ?: error("ANNUAL_SUBSCRIPTION must provided")
        vmFactory.setSubscription(product)
        vmFactory
    }

    /**
     * Filled by App.getAppComponent().inject in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var vmFactory: AnnualOfferVmFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate so it applies when the dialog is built, giving a title-less
        // full-screen theme.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.annual_resubscribe_offer_dialog, container)
    }

    override fun onResume() {
        // Makes the dialog window fill the screen on every resume; when dialog is null, nothing
        // changes.
        dialog?.window?.run {
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        App.getAppComponent().inject(this@AnnualOfferFragment)

        setupBlur()
        initListeners()
        observeEvents()
        observeState()
        // Billing needs the host activity, so it is skipped while detached; the show event is
        // still sent with the holiday flag.
        activity?.let {
            viewModel.initBilling(it)
        }
        viewModel.sendShowEvent(isChristmasHolidays())
    }

    private fun setupBlur() {
        // RenderEffectBlur is used on API 31 and above, RenderScriptBlur below that.
        val algorithm: BlurAlgorithm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RenderEffectBlur()
        } else {
            RenderScriptBlur(requireContext())
        }

        val blurContainer = requireView().findViewById<BlurView>(R.id.annualOfferBlurContainer)
        val needToBlur = blurContainer.visibility == View.VISIBLE

        val blurView = requireView().findViewById<BlurView>(R.id.annualOfferBlurContainer)
        val blurRootView = requireView().findViewById<ConstraintLayout>(R.id.annualOfferRootView)

        // The blur view blurs what the root layout draws behind it, at radius 15.
        val setUpResult = blurView.setupWith(blurRootView, algorithm)

        setUpResult.setBlurRadius(15f)
        setUpResult.setBlurEnabled(true)
    }

    private fun formattedLocalizedPrice(product: SubscriptionProduct): String {
        // Falls back to the currency code when the product has no currency. The amount is
        // formatted in the default locale, so 29.9 becomes "29.90", or "29,90" where a comma is
        // the decimal mark, and the result reads like "$ 29.90".
        val currency = product.currency?.symbol ?: product.currencyCode
        val priceValue = String.format(Locale.getDefault(), "%.2f", product.offerPriceAmount)
        return "$currency $priceValue"
    }

    private fun getCurrentDate(): LocalDate {
        return LocalDate.now()
    }

    private fun initListeners() {
        // The purchase flow needs an activity, so a click while detached does nothing.
        requireView().findViewById<Button>(R.id.annualOfferResubscribe).setOnClickListener {
            activity?.let { viewModel.resubscribeAnnualOffer(it) }
        }

        requireView().findViewById<ImageView>(R.id.annualOfferCloseBtn).setOnClickListener {
            viewModel.closeBtnEvent()
            dismiss()
        }

        // Debounced; the event is reported first, and the web view dialog opens only when the host
        // is an AppCompatActivity.
        requireView().findViewById<TextView>(R.id.annualOfferPrivacy).setDebounceClickListener {
            viewModel.privacyClickEvent()
            (activity as? AppCompatActivity)?.openWebViewAlertDialog(getString(R.string.privacy_policy_uri))
        }

        requireView().findViewById<TextView>(R.id.annualOfferTerms).setDebounceClickListener {
            viewModel.termsClickEvent()
            (activity as? AppCompatActivity)?.openWebViewAlertDialog(getString(R.string.terms_and_conditions_uri))
        }
    }

    /**
     * dayOfYear runs 1..366, so the two ranges cover the end and the start of a year: day 10 gives
     * true, day 360 gives true, day 200 gives false.
     */
    private fun isChristmasHolidays(): Boolean {
        val christmasStartDay = 353 // 19 december
        val christmasEndDay = 15 // 15 january
        val currentYearEndDay: Int = 366

        val currentDay = getCurrentDate().dayOfYear

        return  (currentDay in 0..christmasEndDay) || (currentDay in christmasStartDay..currentYearEndDay)
    }

    private fun observeEvents() {
        viewModel.uiEvent.observe(viewLifecycleOwner) {
            // Each event's content is read through getContentIfNotHandled; only ShowError and
            // BackTo cause an action, and any other value is ignored.
            val event = it.getContentIfNotHandled()
            if (event is AnnualOfferViewModel.UiEvent.ShowError) {
                showErrorMessage()
            }
            if (event is AnnualOfferViewModel.UiEvent.BackTo) {
                dismiss()
            }
        }
    }

    private fun observeState() {
        viewModel.enabledChange.observe(viewLifecycleOwner) {
            renderEnableState(it)
        }
        viewModel.subscriptionChange.observe(viewLifecycleOwner) {
            renderSubscription(it)
        }
    }

    private fun renderEnableState(enabled: Boolean) {
    }

    /**
     * Builds the base price followed by a space and the renewal text, with only the base price
     * struck through. SPAN_INCLUSIVE_EXCLUSIVE keeps the span from growing when text is appended
     * at its end, so the space and the renewal text stay unstruck. For example, base 49.99 and
     * offer 29.9 give a struck "49.99" and then the renewal string holding the formatted offer
     * price. The seasonal style is applied again on every product emission.
     */
    private fun renderSubscription(product: SubscriptionProduct) {
        val price = requireView().findViewById<TextView>(R.id.annualOfferPrice)
        val stringBuilder = SpannableStringBuilder()
        val span = StrikethroughSpan()
        val strLen = stringBuilder.length
        stringBuilder.append(product.basePriceAmount.toString())
        stringBuilder.setSpan(span, strLen, stringBuilder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        stringBuilder.append(" ")
        stringBuilder.append(getString(R.string.offer_12m_renewal_year, formattedLocalizedPrice(product)))
        // SpannedString copies the builder into immutable text for the TextView.
        price.text = SpannedString(stringBuilder)

        if (isChristmasHolidays()) {
            updateUiForChristmasSeason()
        } else {
            updateUiForNormalSeason()
        }
    }

    private fun showErrorMessage() {
        Snackbar.make(requireView().findViewById<ConstraintLayout>(R.id.annualOfferRootView), R.string.error_please_try_again, Snackbar.LENGTH_LONG).show()
    }

    private fun updateUiForChristmasSeason() {
        val popupTextColor = ContextCompat.getColor(requireContext(), R.color.white)
        val percentDiscount = 15
        // Days 1..15 belong to a season that began the previous December, so the current year is
        // shown. Any later day uses next year, so a day in late December of year Y shows Y+1, the
        // same year shown during the following early January.
        val christmasYear = if (getCurrentDate().dayOfYear in 0..15) {
            getCurrentDate().year
        } else {
            getCurrentDate().year + 1
        }

        requireView().findViewById<TextView>(R.id.annualOfferSavePercent).text = getString(R.string.offer_12m_renewal_offer, percentDiscount)
        requireView().findViewById<ImageView>(R.id.annualOfferBackground).setImageResource(R.drawable.christmas_offer_bg)

        requireView().findViewById<TextView>(R.id.annualOfferTitle).let {
            it.text = getString(R.string.offer_12m_renewal_title)
        }

        requireView().findViewById<TextView>(R.id.annualOfferSubtitle).let {
            it.text = getString(R.string.offer_12m_renewal_sub, christmasYear, percentDiscount)
        }

        requireView().findViewById<TextView>(R.id.annualOfferTitle).let {
            it.setTextColor(popupTextColor)
        }

        requireView().findViewById<TextView>(R.id.annualOfferSubtitle).let {
            it.setTextColor(popupTextColor)
        }

        // Only the holiday style tints the close icon with the secondary icon colour. The normal
        // style leaves the icon as it is, whether from the layout or from an earlier holiday
        // render.
        context?.let { context ->
            val closeBtnDrawable = getDrawableWithTint(R.drawable.close_button_x_sales, ContextCompat.getColor(context, R.color.colorIconSecondary))
            requireView().findViewById<ImageView>(R.id.annualOfferCloseBtn).setImageDrawable(closeBtnDrawable)
        }
    }

    /**
     * Follows the holiday method with grey text, the normal background and the default title and
     * subtitle strings, keeping the same 15 percent.
     */
    private fun updateUiForNormalSeason() {
        val popupTextColor = ContextCompat.getColor(requireContext(), R.color.grey_dark)
        val percentDiscount = 15
        requireView().findViewById<TextView>(R.id.annualOfferSavePercent).text = getString(R.string.offer_12m_renewal_offer, percentDiscount)
        requireView().findViewById<ImageView>(R.id.annualOfferBackground).setImageResource(R.drawable.normal_offer_bg)

        requireView().findViewById<TextView>(R.id.annualOfferTitle).let {
            it.text = getString(R.string.offer_12m_renewal_default_title)
        }

        requireView().findViewById<TextView>(R.id.annualOfferSubtitle).let {
            it.text = getString(R.string.offer_12m_renewal_default_sub, percentDiscount)
        }

        requireView().findViewById<TextView>(R.id.annualOfferSubtitle).let {
            it.setTextColor(popupTextColor)
        }

        requireView().findViewById<TextView>(R.id.annualOfferTitle).let {
            it.setTextColor(popupTextColor)
        }
    }

    companion object {
        /**
         * Stores the product under ANNUAL_SUBSCRIPTION, the key the viewModel delegate reads back;
         * a fragment created without it fails on its first viewModel access.
         */
        fun newInstance(subscriptionProduct: SubscriptionProduct): AnnualOfferFragment {
            val instance = AnnualOfferFragment()
            instance.arguments = bundleOf(ANNUAL_SUBSCRIPTION to subscriptionProduct)
            return instance
        }

        /**
         * Argument key shared by newInstance and the viewModel factory lambda.
         */
        const val ANNUAL_SUBSCRIPTION = "annual_subscription"
    }
}
