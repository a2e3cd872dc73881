/*
 * Dagger factory for the BillingRepository that BillingModule provides. It holds the module and
 * one provider for each dependency. get() resolves all six providers afresh and passes the values
 * to provideBillingRepository, which runs the module method and rejects a null result. That module
 * method builds a new OkHttpClient, Retrofit and repository, so every get() call produces new
 * objects.
 */
package com.lorbetra.welvolor.iap;

import android.content.Context;

import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BillingModule_ProvideBillingRepositoryFactory implements Factory<BillingRepository> {
  private final BillingModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<TokenProvider> tokenProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public BillingModule_ProvideBillingRepositoryFactory(BillingModule module,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<BillingManager> billingManagerProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.tokenProvider = tokenProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public BillingRepository get() {
    // The arguments go to the module method in the order baseUrl, token provider, billing manager,
    // context, gson and OkHttp builder. Each provider's get() runs again on every call.
    return provideBillingRepository(module, baseUrlProvider.get(), tokenProvider.get(), billingManagerProvider.get(), contextProvider.get(), gsonProvider.get(), builderProvider.get());
  }

  public static BillingModule_ProvideBillingRepositoryFactory create(BillingModule module,
      Provider<String> baseUrlProvider, Provider<TokenProvider> tokenProvider,
      Provider<BillingManager> billingManagerProvider, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient.Builder> builderProvider) {
    return new BillingModule_ProvideBillingRepositoryFactory(module, baseUrlProvider, tokenProvider, billingManagerProvider, contextProvider, gsonProvider, builderProvider);
  }

  public static BillingRepository provideBillingRepository(BillingModule instance,
      String baseUrl, TokenProvider tokenProvider, BillingManager billingManager,
      Context context, Gson gson, OkHttpClient.Builder builder) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideBillingRepository(baseUrl, tokenProvider, billingManager, context, gson, builder));
  }
}
