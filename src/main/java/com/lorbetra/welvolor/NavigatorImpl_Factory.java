/*
 * Returns one shared factory whose get builds a new NavigatorImpl on each call.
 */
package com.lorbetra.welvolor;

import dagger.internal.Factory;

public final class NavigatorImpl_Factory implements Factory<NavigatorImpl> {
  @Override
  public NavigatorImpl get() {
    return newInstance();
  }

  public static NavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigatorImpl newInstance() {
    return new NavigatorImpl();
  }

  /**
   * The holder class is initialized only on first access to INSTANCE, so the shared factory is
   * created lazily.
   */
  public static final class InstanceHolder {
    private static final NavigatorImpl_Factory INSTANCE = new NavigatorImpl_Factory();

    private InstanceHolder() {}
  }
}
