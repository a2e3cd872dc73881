/*
 * Binds the building activity's six display views to its fields, connects its Next button to
 * doClickNext, and releases both in unbind. Every lookup is required, so a missing id throws when
 * the binding is built.
 */
package com.lorbetra.welvolor.ui.programs.setup;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class ProgramSetupBuildingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProgramSetupBuildingActivity target;

    private View nextButtonView;

    @UiThread
    public ProgramSetupBuildingActivity_ViewBinding(final ProgramSetupBuildingActivity target) {
        // Starts the lookups from the decor view, so the whole window is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProgramSetupBuildingActivity_ViewBinding(final ProgramSetupBuildingActivity target, final View source) {
        super(target, source);
        this.target = target;

        // Each view must exist under its id and have the stated type. If a view is missing, or has
        // the wrong class, findRequiredViewAsType throws.
        target.layoutAnimation = Utils.findRequiredViewAsType(source, R.id.layout_animation, "field 'layoutAnimation'", LinearLayout.class);
        target.layoutFinished = Utils.findRequiredViewAsType(source, R.id.layout_finished, "field 'layoutFinished'", RelativeLayout.class);
        target.successView = Utils.findRequiredViewAsType(source, R.id.success, "field 'successView'", ImageView.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
        target.textBlob = Utils.findRequiredViewAsType(source, R.id.text_blob, "field 'textBlob'", TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        // button_next is bound only as a click target, and no field for it is stored in the
        // activity.
        nextButtonView = Utils.findRequiredView(source, R.id.button_next, "method 'doClickNext'");
        // Debounced, so a quick double tap calls finishAffinity and opens the dashboard only once.
        nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.doClickNext();
          }
        });
    }

    @Override
    public final void unbind() {
        final ProgramSetupBuildingActivity target = this.target;
        // target serves as the bound flag, so a second call to unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.layoutAnimation = null;
        target.layoutFinished = null;
        target.successView = null;
        target.background = null;
        target.textBlob = null;
        target.progress = null;

        // Removing the listener drops the anonymous class, and with it the reference from the view
        // back to the activity.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        super.unbind();
    }
}
