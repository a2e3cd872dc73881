/*
 * Dagger factory that produces the appeal-feedback repository. It holds the module plus providers
 * for the base URL string, a TokenProvider and an OkHttpClient.Builder. Each get() resolves all
 * three providers and passes their values through the static provideRepository, which asks the
 * module to build the repository and rejects a null result.
 */
package com.lorbetra.welvolor.postworkoutappealfeedback;

import dagger.internal.Factory;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Preconditions;

public final class PostWorkoutAppealFeedbackModule_ProvideRepositoryFactory
implements Factory<PostWorkoutAppealFeedbackRepository> {
    private final Provider<OkHttpClient.Builder> builderProvider;
    private final Provider<String> baseUrlProvider;
    private final PostWorkoutAppealFeedbackModule module;
    private final Provider<TokenProvider> tokenProvider;

    /**
     * Argument order is module, base URL, token provider, builder; get() feeds them to the module
     * in the same order.
     */
    public PostWorkoutAppealFeedbackModule_ProvideRepositoryFactory(PostWorkoutAppealFeedbackModule postWorkoutAppealFeedbackModule, Provider<String> provider, Provider<TokenProvider> provider2, Provider<OkHttpClient.Builder> provider3) {
        this.module = postWorkoutAppealFeedbackModule;
        this.baseUrlProvider = provider;
        this.tokenProvider = provider2;
        this.builderProvider = provider3;
    }

    public static PostWorkoutAppealFeedbackModule_ProvideRepositoryFactory create(PostWorkoutAppealFeedbackModule postWorkoutAppealFeedbackModule, Provider<String> provider, Provider<TokenProvider> provider2, Provider<OkHttpClient.Builder> provider3) {
        return new PostWorkoutAppealFeedbackModule_ProvideRepositoryFactory(postWorkoutAppealFeedbackModule, provider, provider2, provider3);
    }

    /**
     * Delegates to the module, then passes the result to Preconditions.checkNotNullFromProvides before returning it.
     */
    public static PostWorkoutAppealFeedbackRepository provideRepository(PostWorkoutAppealFeedbackModule postWorkoutAppealFeedbackModule, String string, TokenProvider tokenProvider, OkHttpClient.Builder builder) {
        PostWorkoutAppealFeedbackRepository repository = postWorkoutAppealFeedbackModule.provideRepository(string, tokenProvider, builder);
        // Dagger's check throws a NullPointerException if the module returned null, so callers of
        // get() never receive null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public PostWorkoutAppealFeedbackRepository get() {
        // Each call builds a new repository through the module; no instance is cached here.
        return PostWorkoutAppealFeedbackModule_ProvideRepositoryFactory.provideRepository(this.module, this.baseUrlProvider.get(), this.tokenProvider.get(), this.builderProvider.get());
    }
}
