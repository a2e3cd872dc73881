/*
 * Supplies FeatureFlagManagerImpl objects through Dagger's Factory interface. Both get and
 * newInstance build a fresh instance with the no-argument constructor, while create hands back one
 * shared factory.
 */
package com.lorbetra.welvolor.featureflag;

import dagger.internal.Factory;

public final class FeatureFlagManagerImpl_Factory implements Factory<FeatureFlagManagerImpl> {
  @Override
  public FeatureFlagManagerImpl get() {
    return newInstance();
  }

  public static FeatureFlagManagerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeatureFlagManagerImpl newInstance() {
    return new FeatureFlagManagerImpl();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this instance the first time InstanceHolder is used, so no explicit locking
     * is needed.
     */
    private static final FeatureFlagManagerImpl_Factory INSTANCE = new FeatureFlagManagerImpl_Factory();

    private InstanceHolder() {
    }
  }
}
