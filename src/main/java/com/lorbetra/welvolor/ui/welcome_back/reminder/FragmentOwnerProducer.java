/*
 * Wraps a fragment as a no-argument function that returns that same fragment on every call, so it
 * can act as the source of a view model store owner.
 */
package com.lorbetra.welvolor.ui.welcome_back.reminder;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProducer extends Lambda<Fragment> implements Function0<Fragment> {
  public final Fragment fragment;

  public FragmentOwnerProducer(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Fragment invoke() {
    return this.fragment;
  }
}
