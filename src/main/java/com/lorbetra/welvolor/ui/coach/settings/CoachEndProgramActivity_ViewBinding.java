/*
 * Connects CoachEndProgramActivity's toolbar field and its five reason buttons to the views in the
 * activity's layout. The constructor looks up each required view, stores each button view in a
 * field and attaches a debouncing click listener that calls the matching doClickReason method.
 * unbind reverses this and may run only once. It nulls the activity field, detaches every listener
 * and drops every stored view before the base binding releases its own state.
 */
package com.lorbetra.welvolor.ui.coach.settings;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class CoachEndProgramActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Becomes null after unbind, which is how a second unbind is detected.
     */
    private CoachEndProgramActivity target;

    /**
     * These are kept only so unbind can detach their listeners. The activity itself never reads
     * them.
     */
    private View reasonZeroButton;
    private View reasonOneButton;
    private View reasonTwoButton;
    private View reasonThreeButton;
    private View reasonFourButton;

    @UiThread
    public CoachEndProgramActivity_ViewBinding(CoachEndProgramActivity target) {
        // With no root given, views are looked up from the window's decor view, so the content
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoachEndProgramActivity_ViewBinding(final CoachEndProgramActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView and findRequiredViewAsType throw if the id is missing from the layout,
        // and the quoted text names the field or method in that error. A layout without any of
        // these ids therefore fails here rather than later on a click.
        target.toolbar = Utils.findRequiredViewAsType(source, com.lorbetra.welvolor.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View reasonZero = Utils.findRequiredView(source, com.lorbetra.welvolor.R.id.reason_0_button, "method 'doClickReasonZero'");
        this.reasonZeroButton = reasonZero;
        // DebouncingOnClickListener drops a click that arrives before the main thread has handled
        // the previous one, so a quick double tap does not call endProgram twice.
        reasonZero.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClickReasonZero();
            }
        });
        View reasonOne = Utils.findRequiredView(source, com.lorbetra.welvolor.R.id.reason_1_button, "method 'doClickReasonOne'");
        this.reasonOneButton = reasonOne;
        reasonOne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClickReasonOne();
            }
        });
        View reasonTwo = Utils.findRequiredView(source, com.lorbetra.welvolor.R.id.reason_2_button, "method 'doClickReasonTwo'");
        this.reasonTwoButton = reasonTwo;
        reasonTwo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClickReasonTwo();
            }
        });
        View reasonThree = Utils.findRequiredView(source, com.lorbetra.welvolor.R.id.reason_3_button, "method 'doClickReasonThree'");
        this.reasonThreeButton = reasonThree;
        reasonThree.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClickReasonThree();
            }
        });
        View reasonFour = Utils.findRequiredView(source, com.lorbetra.welvolor.R.id.reason_4_button, "method 'doClickReasonFour'");
        this.reasonFourButton = reasonFour;
        reasonFour.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.doClickReasonFour();
            }
        });
    }

    @Override
    public final void unbind() {
        CoachEndProgramActivity target = this.target;
        // A second unbind finds target already null and throws, rather than touching views that
        // were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;

        // Detaching the listeners stops the views from holding the anonymous listeners, which in
        // turn hold the activity.
        reasonZeroButton.setOnClickListener(null);
        reasonZeroButton = null;
        reasonOneButton.setOnClickListener(null);
        reasonOneButton = null;
        reasonTwoButton.setOnClickListener(null);
        reasonTwoButton = null;
        reasonThreeButton.setOnClickListener(null);
        reasonThreeButton = null;
        reasonFourButton.setOnClickListener(null);
        reasonFourButton = null;

        // The base binding is released last, after this class has cleared its own fields.
        super.unbind();
    }
}
