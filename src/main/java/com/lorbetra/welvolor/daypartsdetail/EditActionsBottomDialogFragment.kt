/*
 * Shows a bottom sheet with three buttons. The cancel button only dismisses the sheet. The other
 * two buttons call the listener's onGoToEditActionsClicked or onCancelReminderClicked, then
 * dismiss the sheet. The host must pass a listener through setBottomSheetAcrionDialogListener
 * before either of those two buttons is tapped, because the property is lateinit.
 */
package com.lorbetra.welvolor.daypartsdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.lorbetra.welvolor.daypartsonboarding.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EditActionsBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Stays uninitialized until the setter runs; the two listener click handlers read it, so a tap
     * before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var listener: BottomSheetAcrionDialogListener

    /**
     * Returns a fresh fragment with no arguments; as a member function it can only be called on an
     * existing instance.
     */
    fun newInstance(): EditActionsBottomDialogFragment {
        return EditActionsBottomDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate because DialogFragment applies it when it later builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Closes the dialog without any action
        val buttonCancel = requireView().findViewById<Button>(R.id.bottom_dialog_cancel_button)
        buttonCancel.setOnClickListener { this.dismissAllowingStateLoss() }

        // Opens the action editing
        val buttonSaveActions =
            requireView().findViewById<Button>(R.id.bottom_dialog_remove_actions)
        buttonSaveActions.setOnClickListener {
            listener.onGoToEditActionsClicked()
            // The callback runs first, then the sheet closes; allowing state loss avoids an
            // exception when the tap lands after the state was saved.
            dismissAllowingStateLoss()
        }

        // Cancels the reminder
        val buttoncancelReminder =
            requireView().findViewById<Button>(R.id.bottom_dialog_remove_reminder)
        buttoncancelReminder.setOnClickListener {
            listener.onCancelReminderClicked()
            dismissAllowingStateLoss()
        }
    }

    fun setBottomSheetAcrionDialogListener(listener: BottomSheetAcrionDialogListener) {
        this.listener = listener
    }

}
