/*
 * Dagger provider that assembles BillingRepositoryImpl from a Retrofit BillingApiService built on
 * the injected base URL and client builder, a key-value store named for unregistered purchases,
 * and the injected manager, token provider and Gson.
 */
package com.lorbetra.welvolor.iap

import android.content.Context
import com.lorbetra.welvolor.core.annotations.BaseUrl
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.google.gson.Gson
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@dagger.Module
class BillingModule {
    @Provides
    fun provideBillingRepository(
        @BaseUrl baseUrl: String,
        tokenProvider: TokenProvider,
        billingManager: BillingManager,
        context: Context,
        gson: Gson,
        @Named("simple-builder") builder: OkHttpClient.Builder,
    ): BillingRepository {
        // Each call to this provider builds a new client, Retrofit instance and service.
        val client = builder.build()
        val apiService = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(BillingApiService::class.java)

        val keyValStorage = KeyValueStorageFactory.create("unregistered_purchase", context)
        return BillingRepositoryImpl(billingManager, apiService, tokenProvider, gson, keyValStorage)
    }
}
