package com.lorbetra.welvolor.daypartsdetail

/**
 * Listener to tell the view controller if the 'cancel reminder' or 'go to edit actions' options
 * were selected.
 */
interface BottomSheetAcrionDialogListener {
    /**
     * Both callbacks take no arguments; the dialog reports only which option was picked.
     */
    fun onCancelReminderClicked()
    fun onGoToEditActionsClicked()
}
