/*
 * Connects the about-you activity's three buttons to its fields and click methods, and takes them
 * apart again in unbind. It looks up each view by id under a root view, stores it in the activity,
 * and gives it a click listener that calls the matching handler.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class ProgramSetupAboutYouActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProgramSetupAboutYouActivity target;

    private View weightButtonView;
    private View heightButtonView;
    private View nextButtonView;

    @UiThread
    public ProgramSetupAboutYouActivity_ViewBinding(final ProgramSetupAboutYouActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole layout of the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProgramSetupAboutYouActivity_ViewBinding(final ProgramSetupAboutYouActivity target, final View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, so the layout must contain all three
        // buttons.
        view = Utils.findRequiredView(source, R.id.button_weight, "field 'buttonWeight' and method 'doChangeWeight'");
        target.buttonWeight = Utils.castView(view, R.id.button_weight, "field 'buttonWeight'", Button.class);
        // The raw view is kept so that unbind can remove its listener later.
        weightButtonView = view;
        // DebouncingOnClickListener ignores a second click that comes in before the first one has
        // been handled, so one quick double tap cannot open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.doChangeWeight();
          }
        });
        view = Utils.findRequiredView(source, R.id.button_height, "field 'buttonHeight' and method 'doChangeHeight'");
        target.buttonHeight = Utils.castView(view, R.id.button_height, "field 'buttonHeight'", Button.class);

        heightButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.doChangeHeight();
          }
        });
        view = Utils.findRequiredView(source, R.id.button_next, "field 'buttonNext' and method 'doClickNext'");
        target.buttonNext = Utils.castView(view, R.id.button_next, "field 'buttonNext'", Button.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.doClickNext();
          }
        });
    }

    @Override
    public final void unbind() {
        final ProgramSetupAboutYouActivity target = this.target;
        // target doubles as the bound flag, so calling unbind a second time throws instead of
        // quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields and then the listeners breaks the links between the views and the
        // activity in both directions.
        target.buttonWeight = null;
        target.buttonHeight = null;
        target.buttonNext = null;

        weightButtonView.setOnClickListener(null);

        weightButtonView = null;
        heightButtonView.setOnClickListener(null);
        heightButtonView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        super.unbind();
    }
}
