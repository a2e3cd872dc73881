/*
 * Asks the user to rate the app and reports the answer to a RatingsContract.Parent passed in
 * through attach. Both buttons skip the report if attach was never called, and both always dismiss
 * the dialog. The rate button opens the store app, or the store web page when no activity handles
 * the market link. onStart dims the screen behind the dialog.
 */
package com.lorbetra.welvolor.ui.dialogs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.ratings.RatingsContract

@Deprecated(message = "Replaced with Google In-App review")
class RateUsDialogFragment : DialogFragment(), RatingsContract.Dialog {

    lateinit var parent: RatingsContract.Parent

    companion object {
        fun newInstance() =
            RateUsDialogFragment().apply {
                // Back presses and outside touches do not close it, so the user must pick one of
                // the two buttons.
                isCancelable = false
            }
    }

    override fun attach(parent: RatingsContract.Parent) {
        this.parent = parent
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.attributes?.windowAnimations =
            R.style.DialogAnimation

        requireView().findViewById<Button>(R.id.button_five_stars)
            .setOnClickListener { view ->
                onClickFiveStars(view)
            }
        requireView().findViewById<Button>(R.id.button_no_thanks)
            .setOnClickListener {
                if (this::parent.isInitialized) {
                    parent.userCanceledRating()
                }
                dismiss()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_rate_playstore, container, false)!!

    private fun onClickFiveStars(view: View) {
        // Go to the Google Play Store
        if (this::parent.isInitialized) {
            parent.userSelectedToRate()
        }
        val uri = Uri.parse("market://details?id=com.lorbetra.welvolor")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // These flags launch the store as its own document in a new task, and NO_HISTORY drops it
        // from the back stack once the user leaves it.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )

        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // We are not on a device with the Google Play store
            // open it via a url
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(
                "http://play.google.com/store/apps/details?id=com.lorbetra.welvolor")
            )
            // The web fallback starts only if some activity can handle it; otherwise nothing
            // opens, but the dialog still dismisses below.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(intent)
            }
        }
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val dialogParams = window?.attributes
        // A dimAmount of 0.8 darkens the content behind the dialog by 80%. FLAG_DIM_BEHIND is
        // needed for the dim to apply, and reassigning attributes pushes the change to the window.
        dialogParams?.dimAmount = 0.8f
        dialogParams?.let { it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND }
        window?.attributes = dialogParams
    }
}
