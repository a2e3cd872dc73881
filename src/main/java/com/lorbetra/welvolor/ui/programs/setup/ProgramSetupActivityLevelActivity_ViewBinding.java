/*
 * Binds the activity-level activity's Next button and its four level buttons to its fields and
 * click methods, and removes those bindings in unbind. Each view is found by id under the root
 * view. The four level buttons are gathered into one array, whose order gives the level numbers.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class ProgramSetupActivityLevelActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProgramSetupActivityLevelActivity target;
    private View nextButtonView;
    private View activityButton0View;
    private View activityButton1View;
    private View activityButton2View;
    private View activityButton3View;

    @UiThread
    public ProgramSetupActivityLevelActivity_ViewBinding(final ProgramSetupActivityLevelActivity target) {
        // Starts the lookup from the decor view, so it covers the whole window layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProgramSetupActivityLevelActivity_ViewBinding(final ProgramSetupActivityLevelActivity target, final View source) {
        super(target, source);
        this.target = target;

        View view;
        // A missing button_next makes findRequiredView throw, so this layout must provide the
        // button.
        view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'doClickNext'");
        target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
        nextButtonView = view;

        // Next is debounced, so a fast double tap starts the about-you screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.doClickNext();
          }
        });
        // The level buttons get plain lambda listeners with no debouncing. That is harmless here,
        // because a repeated click only stores the same level again.
        activityButton0View = Utils.findRequiredView(source, R.id.activity0, "method 'clickActivity0'");
        activityButton0View.setOnClickListener(v -> target.clickActivity0());
        activityButton1View = Utils.findRequiredView(source, R.id.activity1, "method 'clickActivity1'");
        activityButton1View.setOnClickListener(v -> target.clickActivity1());
        activityButton2View = Utils.findRequiredView(source, R.id.activity2, "method 'clickActivity2'");
        activityButton2View.setOnClickListener(v -> target.clickActivity2());
        activityButton3View = Utils.findRequiredView(source, R.id.activity3, "method 'clickActivity3'");
        activityButton3View.setOnClickListener(v -> target.clickActivity3());
        // The array is built in the order activity0 to activity3, and this order is the
        // index-to-level mapping that refreshActivityButtons relies on. Each
        // findRequiredViewAsType throws if its view is missing.
        target.activityButtons = Utils.arrayFilteringNull(new Button[]{
                Utils.findRequiredViewAsType(source, R.id.activity0, "field 'activityButtons'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.activity1, "field 'activityButtons'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.activity2, "field 'activityButtons'", Button.class),
                Utils.findRequiredViewAsType(source, R.id.activity3, "field 'activityButtons'", Button.class)
        });
    }

    @Override
    public final void unbind() {
        final ProgramSetupActivityLevelActivity target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.buttonNext = null;
        // Only the field is cleared for the array. The level buttons' listeners are removed one at
        // a time below through the separately stored views.
        target.activityButtons = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        activityButton0View.setOnClickListener(null);
        activityButton0View = null;
        activityButton1View.setOnClickListener(null);
        activityButton1View = null;
        activityButton2View.setOnClickListener(null);
        activityButton2View = null;
        activityButton3View.setOnClickListener(null);
        activityButton3View = null;
        super.unbind();
    }
}
