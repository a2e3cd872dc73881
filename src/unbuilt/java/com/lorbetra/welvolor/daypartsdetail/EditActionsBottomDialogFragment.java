/*
 * Bottom sheet with cancel, remove-actions and remove-reminder buttons. onCreate sets its theme,
 * onCreateView inflates the layout and onViewCreated wires the buttons. The static bridge methods
 * run the listener's edit-actions or cancel-reminder callback and then dismiss the sheet. The
 * listener must be set through either setter before those callbacks run.
 */
package com.lorbetra.welvolor.daypartsdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lorbetra.welvolor.daypartsonboarding.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class EditActionsBottomDialogFragment extends BottomSheetDialogFragment {

    public BottomSheetAcrionDialogListener listener;

    /**
     * This is an instance method, so a fragment is needed to call it, and the one it returns has
     * no listener set.
     */
    public final EditActionsBottomDialogFragment newInstance() {
        return new EditActionsBottomDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is created, so the custom theme applies to it.
        setStyle(0, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_sheet_dialog, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((Button) getView().findViewById(R.id.bottom_dialog_cancel_button)).setOnClickListener(it -> {
            dismissAllowingStateLoss();
        });
        ((Button) getView().findViewById(R.id.bottom_dialog_remove_actions)).setOnClickListener(new ActionClickListener(0, this));

        ((Button) getView().findViewById(R.id.bottom_dialog_remove_reminder)).setOnClickListener(new ScreenClickListener(0, this));
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    public final BottomSheetAcrionDialogListener getListener$dayparting_release() {
        return this.listener;
    }

    /**
     * Both setters write the same listener field.
     */
    public final void setBottomSheetAcrionDialogListener( BottomSheetAcrionDialogListener listener) {
        this.setListener$dayparting_release(listener);
    }

    public final void setListener$dayparting_release( BottomSheetAcrionDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Static bridges take the fragment as their first argument and forward to a private handler.
     */
    public static final void cancelReminderClick(EditActionsBottomDialogFragment this$0, View l) {
        cancelReminder(this$0, l);
    }
    public static final void dismissOnClick(EditActionsBottomDialogFragment this$0, View l) {
        dismissSheet(this$0, l);
    }

    public static final void goToEditActionsClick(EditActionsBottomDialogFragment this$0, View l) {
        goToEditActions(this$0, l);
    }

    private static final void dismissSheet(EditActionsBottomDialogFragment this$0, View it) {
        this$0.dismissAllowingStateLoss();
    }

    /**
     * The listener is called before the sheet is dismissed. If it is null, a NullPointerException
     * is thrown and the sheet stays open.
     */
    private static final void goToEditActions(EditActionsBottomDialogFragment this$0, View it) {
        this$0.getListener$dayparting_release().onGoToEditActionsClicked();
        this$0.dismissAllowingStateLoss();
    }

    private static final void cancelReminder(EditActionsBottomDialogFragment this$0, View l) {
        this$0.getListener$dayparting_release().onCancelReminderClicked();
        this$0.dismissAllowingStateLoss();
    }
}
