/*
 * Looks up the view with the root id inside a given source view, by default the activity's decor
 * view, and stores it in the activity's rootView. unbind clears that field and may be called only
 * once; a second call throws.
 */
package com.lorbetra.welvolor.ui;

import android.view.View;

import butterknife.Unbinder;

import com.lorbetra.welvolor.logout.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.rootView = source.findViewById(R.id.root);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
  }
}
