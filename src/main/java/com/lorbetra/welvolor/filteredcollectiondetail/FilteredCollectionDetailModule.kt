/*
 * Supplies the repository for this screen. It builds a Retrofit service for the injected base url,
 * using a client from the named OkHttp builder and a Gson converter, and wraps that service with
 * the token provider.
 */
package com.lorbetra.welvolor.filteredcollectiondetail

import com.lorbetra.welvolor.core.annotations.BaseUrl
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class FilteredCollectionDetailModule {

  @Provides
  fun provideRepository(
      @BaseUrl baseUrl: String,
      tokenProvider: TokenProvider,
      @Named("simple-builder") builder: OkHttpClient.Builder
  ): FilteredCollectionDetailRepository {

    // A new client and service are built on each provide call, since nothing here is scoped.
    val apiService = Retrofit.Builder().baseUrl(baseUrl)
        .client(builder.build())
        .addConverterFactory(GsonConverterFactory.create(Gson())).build()
        .create(
            FilteredCollectionDetailService::class.java)

    return FilteredCollectionDetailRepositoryImpl(apiService, tokenProvider)
  }
}
