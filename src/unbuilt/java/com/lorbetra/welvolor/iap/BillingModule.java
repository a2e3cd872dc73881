/*
 * Dagger module that assembles a BillingRepository from a Retrofit billing service backed by
 * OkHttp, a key-value store, and the injected billing manager, token provider and Gson.
 */
package com.lorbetra.welvolor.iap;

import android.content.Context;

import com.lorbetra.welvolor.core.annotations.BaseUrl;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory;
import com.lorbetra.welvolor.usercore.TokenProvider;
import com.google.gson.Gson;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class BillingModule {

    public final BillingRepository provideBillingRepository(
            @BaseUrl String baseUrl,
            TokenProvider tokenProvider,
            BillingManager billingManager,
            Context context,
            Gson gson,
            @Named("simple-builder") OkHttpClient.Builder builder
    ) {
        OkHttpClient client = builder.build();

        // Retrofit.Builder requires the base URL to end in "/" and throws IllegalArgumentException
        // otherwise. The JSON converter uses a Gson instance created on this line.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        BillingApiService billingApiService = retrofit.create(BillingApiService.class);
        KeyValueStorageFactory.Companion c = KeyValueStorageFactory.Companion;
        // Store handed to the repository for purchases whose registration failed; it is created
        // under the name "unregistered_purchase" with the given context.
        KeyValueStorage failedPurchaseRegistrationStore = c.create("unregistered_purchase", context);

        return new BillingRepositoryImpl(billingManager, billingApiService, tokenProvider, gson,
                failedPurchaseRegistrationStore);
    }
}
