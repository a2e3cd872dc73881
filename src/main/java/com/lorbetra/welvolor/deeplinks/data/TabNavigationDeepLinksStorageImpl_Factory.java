/*
 * Dagger factory for the argument-free TabNavigationDeepLinksStorageImpl; each get builds a new
 * storage, and with it a new, separate flow.
 */
package com.lorbetra.welvolor.deeplinks.data;

import dagger.internal.Factory;

public final class TabNavigationDeepLinksStorageImpl_Factory implements Factory<TabNavigationDeepLinksStorageImpl> {
  @Override
  public TabNavigationDeepLinksStorageImpl get() {
    return newInstance();
  }

  public static TabNavigationDeepLinksStorageImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TabNavigationDeepLinksStorageImpl newInstance() {
    return new TabNavigationDeepLinksStorageImpl();
  }

  /**
   * Holder idiom: the shared factory is created on the first call to create, under the JVM's
   * class-initialization lock.
   */
  public static final class InstanceHolder {
    private static final TabNavigationDeepLinksStorageImpl_Factory INSTANCE = new TabNavigationDeepLinksStorageImpl_Factory();

    private InstanceHolder() {}
  }
}
