/*
 * Dagger factory for Gson. get() resolves the SimpleDateFormat provider, and the static
 * provideGson passes that format to ServiceModule.provideGson, throwing if the module returns
 * null. Each get() yields a newly built Gson with the module's Date adapters; any sharing has to
 * come from scoping applied to this factory.
 */
package com.lorbetra.welvolor.di.modules;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ServiceModule_ProvideGsonFactory implements Factory<Gson> {
    private final ServiceModule module;

    private final Provider<SimpleDateFormat> simpleDateFormatProvider;

    public ServiceModule_ProvideGsonFactory(ServiceModule module,
            Provider<SimpleDateFormat> simpleDateFormatProvider) {
        this.module = module;
        this.simpleDateFormatProvider = simpleDateFormatProvider;
    }

    public static ServiceModule_ProvideGsonFactory create(ServiceModule module,
            Provider<SimpleDateFormat> simpleDateFormatProvider) {
        return new ServiceModule_ProvideGsonFactory(module, simpleDateFormatProvider);
    }

    /**
     * Static form for callers holding a resolved format; the format reaches DateSerializer, which
     * formats with copies of it.
     */
    public static Gson provideGson(ServiceModule instance, SimpleDateFormat simpleDateFormat) {
    Gson result = instance.provideGson(simpleDateFormat);
    Preconditions.checkNotNullFromProvides(result);
    return result;
  }

    @Override
    public Gson get() {
        return provideGson(module, simpleDateFormatProvider.get());
    }
}
