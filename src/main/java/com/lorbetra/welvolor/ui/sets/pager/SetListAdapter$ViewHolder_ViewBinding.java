/*
 * Fills the holder's title and lock fields from the row view and clears them again on unbind. A
 * binding can be unbound only once: a second call throws IllegalStateException.
 */
package com.lorbetra.welvolor.ui.sets.pager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;

public class SetListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SetListAdapter$ViewHolder target;

    @UiThread
    public SetListAdapter$ViewHolder_ViewBinding(SetListAdapter$ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the row has no view with that id or
        // the view has another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.lock = Utils.findRequiredViewAsType(source, R.id.lock, "field 'lock'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetListAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.lock = null;
    }
}
