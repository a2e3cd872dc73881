/*
 * Connects CoachTipsActivity's toolbar, header and content fields to views in its layout. The
 * screen has no click bindings, so no views or listeners are stored here. Each lookup throws if
 * its id is missing. unbind may run only once: it clears the stored activity and nulls all three
 * fields on it before the base unbind runs.
 */
package com.lorbetra.welvolor.ui.coach.tips;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class CoachTipsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CoachTipsActivity target;

    @UiThread
    public CoachTipsActivity_ViewBinding(CoachTipsActivity target) {
        // Without a root view, lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CoachTipsActivity_ViewBinding(CoachTipsActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, com.lorbetra.welvolor.R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.header = Utils.findRequiredViewAsType(source, com.lorbetra.welvolor.R.id.header, "field 'header'", TextView.class);

        target.content = Utils.findRequiredViewAsType(source, com.lorbetra.welvolor.R.id.content, "field 'content'", TextView.class);
    }

    @Override
    public final void unbind() {
        CoachTipsActivity target = this.target;
        // A second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.header = null;
        target.content = null;

        super.unbind();
    }
}
