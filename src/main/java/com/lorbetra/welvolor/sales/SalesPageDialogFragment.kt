/*
 * Shows a full-screen sales dialog. It serves as the view for SalesDialogPresenter and as the
 * buyer for its own content. Once attached, the presenter loads the header video and a product
 * list. The list is turned into sales content off the main thread and placed in a child fragment
 * container. The Close button, the back button and the purchase outcomes all end in
 * navigateAfterSalesPage, which picks the next screen from the parent argument. Dependencies are
 * injected in onViewCreated, so the presenter and the providers are not ready before that
 * callback.
 */
package com.lorbetra.welvolor.sales

import android.app.AlertDialog
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.createLoopingPlayerFromAsset
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.core.getTarget
import com.lorbetra.welvolor.iap.Product
import com.lorbetra.welvolor.ui.onboarding.OnboardingActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.snackbar.Snackbar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SalesPageDialogFragment : DialogFragment(), CanBuyProducts, SaleDialogView {

    companion object {
        /**
         * The parent string goes into the arguments bundle as given; a null parent leaves the
         * parent field null, and navigation then treats it as an empty string.
         */
        fun newInstance(parent: String?): SalesPageDialogFragment {
            return SalesPageDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(PARENT, parent)
                }
            }
        }

        const val SALES_TAG = "sales_page_dialog"

        private const val PARENT = "parent"
    }

    @Inject
    lateinit var salesContentProvider: SalesContentProvider
    @Inject
    lateinit var presenter: SalesDialogPresenter
    @Inject
    lateinit var navigator: Navigator

    private var salesContentView: SalesView? = null
    private var player: ExoPlayer? = null
    /**
     * Keeps the activity's requested orientation, captured by forcePortraitOrientation, so
     * onDestroyView can put it back. It stays 1 if no activity was present when it was captured.
     */
    private var activityOrientation: Int = 1
    private var parent: String? = null
    /**
     * Holds the latest list from setupProducts; buy looks products up here, so buying finds
     * nothing until the presenter has supplied products.
     */
    private var subscriptions: List<Product> = emptyList()

    // Forces portrait orientation and restores the previous requested orientation when the view is destroyed.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before onActivityCreated, which attaches the presenter; onViewCreated
        // is called earlier in the lifecycle, so the order holds.
        App.appComponent.inject(this)
        view.findViewById<ImageView>(R.id.sales_dialog_close_button)
            .setOnClickListener { presenter.onCloseButtonClicked() }
        forcePortraitOrientation()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            it.getString(PARENT)?.let { value -> parent = value }
        }
        // The host activity must be an AppCompatActivity, or this cast throws.
        presenter.attach(this, activity as AppCompatActivity, parent)
        presenter.loadHeaderPlayerContent()
    }

    override fun buy(product: ProductUiModel) {
        // Maps the UI type to exactly one product of the matching subclass, and single throws if
        // the list holds none or several. For example, MONTHLY with [OneMonth, TwelveMonths]
        // passes OneMonth to the presenter. LIFETIME and NO_PRODUCT give null, so nothing happens.
        val theProduct: Product? = when (product.productUiType) {
            ProductUiType.MONTHLY -> subscriptions.single { it is Product.OneMonth }
            ProductUiType.QUARTERLY -> subscriptions.single { it is Product.ThreeMonths }
            ProductUiType.TWELVE_MONTHS -> subscriptions.single { it is Product.TwelveMonths }
            ProductUiType.TRIAL_TWELVE_MONTHS -> subscriptions.single { it is Product.TrialTwelveMonths }
            ProductUiType.LIFETIME -> null
            ProductUiType.NO_PRODUCT -> null
        }
        theProduct?.let { presenter.onContinueClicked(it) }
    }

    override fun disableBuyButton() {
        salesContentView?.disableProductsSale()
    }

    override fun showProgressbar() {
        // Like the other view lookups here, this relies on view!!, so it must only be called while
        // the fragment's view exists.
        view!!.findViewById<RelativeLayout>(R.id.sales_dialog_close_layout).visible()
    }

    override fun hideProgress() {
        view!!.findViewById<RelativeLayout>(R.id.sales_dialog_close_layout).gone()
    }

    override fun goHome() {
        navigator.goHome(activity as AppCompatActivity)
        dismissAllowingStateLoss()
    }

    override fun showNoNetworkError() {
        view!!.findViewById<ConstraintLayout>(R.id.sales_screen_container).run {
            Snackbar.make(this, R.string.error_no_connection, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun showBillingUnavailableError() {
        view!!.findViewById<ConstraintLayout>(R.id.sales_screen_container).run {
            Snackbar.make(
                this,
                "Looks like purchase services are not available on your device.",
                Snackbar.LENGTH_LONG
            ).show()
        }
        // Only this error also hides the progress layout; the other error messages leave it as it
        // is.
        hideProgress()
    }

    override fun showPurchaseErrorMessage() {
        view!!.findViewById<ConstraintLayout>(R.id.sales_screen_container).run {
            Snackbar.make(
                this,
                "An error occurred trying to purchase a subscription",
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    override fun notifyAccountOnHold(productSku: String) {
        // The dialog cannot be cancelled, so the user must pick a button. Both buttons close
        // through the presenter first; the positive one then opens the Play Store subscription
        // page for the given SKU.
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.account_hold_message))
            .setTitle(getString(R.string.account_hold_title))
            .setPositiveButton(getString(R.string.account_hold_repair)) { _, _ ->
                presenter.onCloseButtonClicked()
                navigator.goToPlayStoreSubscriptions(requireActivity() as AppCompatActivity, productSku)
            }
            .setNegativeButton(getString(R.string.alert_button_cancel)) { _, _ -> presenter.onCloseButtonClicked() }
            .setCancelable(false)
            .show()
    }

    override fun onDestroyView() {
        // Releases the video and restores the saved orientation before the view is torn down.
        player?.release()
        activity?.requestedOrientation = activityOrientation
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy can run without onViewCreated ever injecting the presenter, so detaching is
        // guarded.
        if (::presenter.isInitialized) presenter.detach()
    }

    override fun setupHeaderPlayer() {
        val context = requireContext()
        val playerView = view!!.findViewById<PlayerView>(R.id.sales_dialog_video)
        // The player is kept in a field so that onDestroyView, releasePlayer and the back press
        // can release it.
        player = createLoopingPlayerFromAsset(context, "sales_page_video.mp4", playerView)
    }

    override fun releasePlayer() {
        player?.release()
    }

    override fun onResume() {
        // Widening the window in onResume makes the dialog fill the screen, on top of the
        // full-screen style set in onCreate.
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = params as android.view.WindowManager.LayoutParams
        super.onResume()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            /**
             * Replaces the default dismiss on back press. It releases the video, detaches the
             * presenter, and then runs the fragment's onCloseButtonClicked, so navigation matches
             * the Close button.
             */
            override fun onBackPressed() {
                player?.release()
                presenter.detach()
                onCloseButtonClicked()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before onCreateDialog runs, so it is set here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sales_dialog, container)
    }

    override fun setupProducts(subscriptions: List<Product>) {
        this.subscriptions = subscriptions
        setupContent(subscriptions)
    }

    private fun setupContent(subscriptions: List<Product>) {
        // Waits until the fragment is at least STARTED. The view is built on the Default
        // dispatcher, and the rest runs back on the main thread. If the provider returns null, the
        // content id falls back to a fixed value. Analytics events are sent before the content is
        // shown. A result that is not a Fragment, including null, closes the page instead.
        lifecycleScope.launchWhenStarted {
            salesContentView = withContext(Dispatchers.Default) { salesContentProvider.provideSalesView(subscriptions) }
            val screenId: String = salesContentView?.contentId ?: "8"
            presenter.setContentId(screenId)
            presenter.sendScreenViewEvent()
            presenter.sendConversionViewEvents(subscriptions)
            if (salesContentView is Fragment) {
                childFragmentManager.beginTransaction().run {
                    replace(R.id.sales_fragment_container, salesContentView as Fragment)
                    commit()
                }
            } else onCloseButtonClicked()
        }
    }

    override fun onCloseButtonClicked() {
        navigateAfterSalesPage()
    }

    override fun closeSalesPage(changeMethodRequested: Boolean) {
        // A requested change of method goes to the TV attribute question; otherwise this behaves
        // like the Close button.
        if (changeMethodRequested) {
            goToTvAttributeQuestion()
        } else {
            navigateAfterSalesPage()
        }
    }

    private fun navigateAfterSalesPage() {
        // If the child fragment manager has back stack entries, the dialog is simply dismissed.
        // Otherwise the parent string chooses the destination. A story target finishes the task's
        // activities and opens that target. Signup does the same but opens the sign-up screen.
        // Previous only dismisses and leaves the activity running. Any other value, including a
        // null parent read as an empty string, finishes the activities and goes home.
        if (childFragmentManager.backStackEntryCount == 0) {
            when (val target = (parent ?: "").getTarget()) {
                NavigationTarget.YogaStories, NavigationTarget.HealthyYogaStories -> {
                    (activity as AppCompatActivity).finishAffinity()
                    navigator.goTo(
                        activity as AppCompatActivity,
                        target
                    )
                }
                NavigationTarget.Signup -> {
                    (activity as AppCompatActivity).finishAffinity()
                    navigator.goToSignup(activity as AppCompatActivity)
                }
                NavigationTarget.Previous -> {
                    dismissAllowingStateLoss()
                }
                else -> {
                    (activity as AppCompatActivity).finishAffinity()
                    navigator.goHome(activity as AppCompatActivity)
                }
            }
        } else {
            dismissAllowingStateLoss()
        }
    }

    private fun forcePortraitOrientation() {
        // Saves the current request before overriding it, so it can be restored later.
        activityOrientation = activity?.requestedOrientation ?: 1
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun goToTvAttributeQuestion() {
        // Inside onboarding, the whole activity stack is finished; elsewhere only this dialog is
        // dismissed. In both cases the same activity reference is then used to navigate, passing
        // the parent or an empty string.
        if (activity is OnboardingActivity) {
            (activity as AppCompatActivity).finishAffinity()
        } else {
            dismissAllowingStateLoss()
        }
        navigator.goToTvAttributeQuestion(activity as AppCompatActivity, parent ?: "")
    }

}
