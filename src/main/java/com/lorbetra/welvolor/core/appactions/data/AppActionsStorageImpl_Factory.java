/*
 * Factory for AppActionsStorageImpl, which has no dependencies. create() returns one shared
 * factory from a lazily loaded holder class, while get() builds a new storage on each call.
 */
package com.lorbetra.welvolor.core.appactions.data;

import dagger.internal.Factory;

public final class AppActionsStorageImpl_Factory implements Factory<AppActionsStorageImpl> {
  @Override
  public AppActionsStorageImpl get() {
    return newInstance();
  }

  public static AppActionsStorageImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppActionsStorageImpl newInstance() {
    return new AppActionsStorageImpl();
  }

  public static final class InstanceHolder {
    private static final AppActionsStorageImpl_Factory INSTANCE = new AppActionsStorageImpl_Factory();

    private InstanceHolder() {}
  }
}
