package com.lorbetra.welvolor.ui;

import android.view.View;

import androidx.annotation.CallSuper;

import com.lorbetra.welvolor.R;

import butterknife.Unbinder;

/**
 * Sets rootView from R.id.root inside the fragment's view, as BaseActivity_ViewBinding does for
 * screens. unbind clears it, and a second unbind throws IllegalStateException.
 */
public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    target.rootView = source.findViewById(R.id.root);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
  }
}
