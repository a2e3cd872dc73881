/*
 * Shows a full-width dialog that asks whether to keep both active subscriptions or cancel one, and
 * reports the choice to its parent through a fragment result. Each button sets a result with an
 * empty bundle, keyed by one of the two constants, and then dismisses the dialog. The listeners
 * are wired in onViewCreated because they look up views with requireView.
 */
package com.lorbetra.welvolor.ui.home.today

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class TwoActiveSubscriptionsDialog : DialogFragment(R.layout.two_subscriptions_dialog) {

    companion object {
        /**
         * These strings are the fragment result keys, so listeners must register under the same
         * names.
         */
        const val CANCEL_ONE_SUBSCRIPTION = "cancel_one_subscription"
        const val KEEP_BOTH_SUBSCRIPTION = "keep_both_subscription"
    }

    private fun initListeners() {
        requireView().findViewById<MaterialButton>(R.id.keepSubscriptionBtn).setDebounceClickListener {
            setFragmentResult(KEEP_BOTH_SUBSCRIPTION, bundleOf())
            dismiss()
        }
        requireView().findViewById<MaterialTextView>(R.id.cancelOneSubscriptionBtn).setDebounceClickListener {
            setFragmentResult(CANCEL_ONE_SUBSCRIPTION, bundleOf())
            dismiss()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before the dialog is built in onCreateDialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // Outside taps are ignored, but back can still cancel the dialog, and that sets no result.
        d.setCanceledOnTouchOutside(false)
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return d
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            //This is needed to make width match_parent.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListeners()
    }
}
