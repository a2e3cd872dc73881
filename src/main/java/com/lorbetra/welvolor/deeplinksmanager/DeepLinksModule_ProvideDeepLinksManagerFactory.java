/*
 * Dagger factory that delegates to DeepLinksModule.provideDeepLinksManager. Each get asks the
 * module again, and that method builds and fills a new manager every time. The result is passed
 * through CoreUtils.checkNonNullResult before it is returned.
 */
package com.lorbetra.welvolor.deeplinksmanager;

import dagger.internal.Factory;

import app.util.CoreUtils;

public final class DeepLinksModule_ProvideDeepLinksManagerFactory implements Factory<DeepLinkMainManager> {
  private final DeepLinksModule module;

  public DeepLinksModule_ProvideDeepLinksManagerFactory(DeepLinksModule module) {
    this.module = module;
  }

  @Override
  public DeepLinkMainManager get() {
    return provideDeepLinksManager(module);
  }

  public static DeepLinksModule_ProvideDeepLinksManagerFactory create(DeepLinksModule module) {
    return new DeepLinksModule_ProvideDeepLinksManagerFactory(module);
  }

  public static DeepLinkMainManager provideDeepLinksManager(DeepLinksModule instance) {
    DeepLinkMainManager manager = instance.provideDeepLinksManager();
    CoreUtils.checkNonNullResult(manager);
    return manager;
  }
}
