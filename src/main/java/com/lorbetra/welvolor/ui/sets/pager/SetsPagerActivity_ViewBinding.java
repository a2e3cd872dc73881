/*
 * Binds SetsPagerActivity's pager, tab layout and toolbar to their views, on top of what
 * BaseActivity_ViewBinding binds, and clears them on unbind.
 */
package com.lorbetra.welvolor.ui.sets.pager;

import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class SetsPagerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SetsPagerActivity target;

    @UiThread
    public SetsPagerActivity_ViewBinding(SetsPagerActivity target) {
        // With no explicit source, lookups search the activity window's decor view, which covers
        // the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetsPagerActivity_ViewBinding(SetsPagerActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws, naming the field, if the layout lacks that id or the view has
        // another type.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        SetsPagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.tabLayout = null;
        target.toolbar = null;

        // This class's fields are cleared first and super.unbind runs last. A second unbind throws
        // IllegalStateException before touching any field.
        super.unbind();
    }
}
