/*
 * Dagger factory for the argument-free DeepLinkMainManagerImpl. create hands out one lazily built
 * shared factory, while each get constructs a new manager. Unlike
 * DeepLinksModule.provideDeepLinksManager, it registers nothing itself.
 */
package com.lorbetra.welvolor.deeplinksmanager;

import dagger.internal.Factory;

public final class DeepLinkMainManagerImpl_Factory implements Factory<DeepLinkMainManagerImpl> {
  @Override
  public DeepLinkMainManagerImpl get() {
    return newInstance();
  }

  public static DeepLinkMainManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeepLinkMainManagerImpl newInstance() {
    return new DeepLinkMainManagerImpl();
  }

  public static final class InstanceHolder {
    private static final DeepLinkMainManagerImpl_Factory INSTANCE = new DeepLinkMainManagerImpl_Factory();

    private InstanceHolder() {}
  }
}
