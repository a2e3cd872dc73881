/*
 * Obtains the LibraryBus by resolving a GenericLibraryUseCase and passing it to
 * LibraryModule.provideLibraryBus. get() repeats this on every call, so although the module method
 * is marked Singleton, one shared bus depends on the component keeping this factory behind a
 * caching provider.
 */
package com.lorbetra.welvolor.favoriteslibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LibraryModule_ProvideLibraryBusFactory implements Factory<LibraryBus> {
  private final LibraryModule module;

  private final Provider<GenericLibraryUseCase> genericLibraryUseCaseProvider;

  public LibraryModule_ProvideLibraryBusFactory(LibraryModule module,
      Provider<GenericLibraryUseCase> genericLibraryUseCaseProvider) {
    this.module = module;
    this.genericLibraryUseCaseProvider = genericLibraryUseCaseProvider;
  }

  @Override
  public LibraryBus get() {
    return provideLibraryBus(module, genericLibraryUseCaseProvider.get());
  }

  public static LibraryModule_ProvideLibraryBusFactory create(LibraryModule module,
      Provider<GenericLibraryUseCase> genericLibraryUseCaseProvider) {
    return new LibraryModule_ProvideLibraryBusFactory(module, genericLibraryUseCaseProvider);
  }

  public static LibraryBus provideLibraryBus(LibraryModule instance,
      GenericLibraryUseCase genericLibraryUseCase) {
    LibraryBus bus = instance.provideLibraryBus(genericLibraryUseCase);
    // A null bus from the module becomes an exception here rather than reaching consumers.
    Preconditions.checkNotNullFromProvides(bus);
    return bus;
  }
}
