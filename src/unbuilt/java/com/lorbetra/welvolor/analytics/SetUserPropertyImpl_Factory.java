package com.lorbetra.welvolor.analytics;

import ai.b_2;

import android.content.Context;

import javax.inject.Provider;

public final class SetUserPropertyImpl_Factory implements b_2<SetUserPropertyImpl> {
  private final Provider<Context> contextProvider;

  public SetUserPropertyImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SetUserPropertyImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SetUserPropertyImpl_Factory create(Provider<Context> contextProvider) {
    return new SetUserPropertyImpl_Factory(contextProvider);
  }

  /**
   * Returns a new instance each time, with no g_2.l step.
   */
  public static SetUserPropertyImpl newInstance(Context context) {
    return new SetUserPropertyImpl(context);
  }
}
