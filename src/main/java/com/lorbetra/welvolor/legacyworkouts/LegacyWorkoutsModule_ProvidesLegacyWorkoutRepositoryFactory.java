/*
 * Dagger factory that produces a LegacyWorkoutRepository by delegating to LegacyWorkoutsModule.
 * get() pulls the base URL, token provider and OkHttp builder from their providers on each call.
 * It passes them to the static providesLegacyWorkoutRepository, which calls the module method and
 * hands the result to CoreUtils.checkNonNullResult before returning it. Nothing is cached in this
 * class.
 */
package com.lorbetra.welvolor.legacyworkouts;

import dagger.internal.Factory;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.util.CoreUtils;

public final class LegacyWorkoutsModule_ProvidesLegacyWorkoutRepositoryFactory implements Factory<LegacyWorkoutRepository> {
    private final Provider<String> baseUrlProvider;
    private final Provider<OkHttpClient.Builder> builderProvider;
    private final LegacyWorkoutsModule module;
    private final Provider<TokenProvider> tokenProvider;

    public LegacyWorkoutsModule_ProvidesLegacyWorkoutRepositoryFactory(LegacyWorkoutsModule legacyWorkoutsModule, Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider, Provider<OkHttpClient.Builder> builderProvider) {
        this.module = legacyWorkoutsModule;
        this.baseUrlProvider = baseUrlProvider;
        this.tokenProvider = tokenProvider;
        this.builderProvider = builderProvider;
    }

    public static LegacyWorkoutsModule_ProvidesLegacyWorkoutRepositoryFactory create(LegacyWorkoutsModule legacyWorkoutsModule, Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider, Provider<OkHttpClient.Builder> builderProvider) {
        return new LegacyWorkoutsModule_ProvidesLegacyWorkoutRepositoryFactory(legacyWorkoutsModule, baseUrlProvider, tokenProvider, builderProvider);
    }

    /**
     * Static so the module call can be made with already-resolved values, without creating a
     * factory instance.
     */
    public static LegacyWorkoutRepository providesLegacyWorkoutRepository(LegacyWorkoutsModule legacyWorkoutsModule, String baseUrl, TokenProvider tokenProvider, OkHttpClient.Builder builder) {
        LegacyWorkoutRepository repository = legacyWorkoutsModule.providesLegacyWorkoutRepository(baseUrl, tokenProvider, builder);
        // The repository goes through CoreUtils.checkNonNullResult before it is returned.
        CoreUtils.checkNonNullResult(repository);
        return repository;
    }

    @Override
    public LegacyWorkoutRepository get() {
        // Providers are resolved in the module method's parameter order each time get() runs.
        return providesLegacyWorkoutRepository(this.module, this.baseUrlProvider.get(), this.tokenProvider.get(), this.builderProvider.get());
    }
}
