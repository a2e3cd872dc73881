/*
 * Connects CoachSettingsActivity's toolbar field and its cancel button to views in its layout. The
 * button calls doClickCancelProgram through a debouncing listener, which ignores a repeat click
 * that arrives before the first has been handled. unbind is allowed only once: it nulls the
 * activity reference, the toolbar field and the stored button, detaching the listener, and then
 * calls the base unbind.
 */
package com.lorbetra.welvolor.ui.coach.settings;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class CoachSettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CoachSettingsActivity target;

    /**
     * Stored only so unbind can remove its listener.
     */
    private View cancelProgramButton;

    @UiThread
    public CoachSettingsActivity_ViewBinding(CoachSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoachSettingsActivity_ViewBinding(final CoachSettingsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, com.lorbetra.welvolor.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Throws if the layout lacks cancel_program_button, naming doClickCancelProgram in the
        // error message.
        View cancelProgram = Utils.findRequiredView(source, com.lorbetra.welvolor.R.id.cancel_program_button, "method 'doClickCancelProgram'");
        this.cancelProgramButton = cancelProgram;
        cancelProgram.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClickCancelProgram();
            }
        });
    }

    @Override
    public final void unbind() {
        CoachSettingsActivity target = this.target;
        // Guards against a second unbind by throwing once target has been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        cancelProgramButton.setOnClickListener(null);
        cancelProgramButton = null;
        super.unbind();
    }
}
