/*
 * Dagger module that wires the legacy workouts repository. It builds an OkHttp client from the
 * injected "simple-builder" builder and points Retrofit at the injected base URL. It then pairs
 * the generated service with the token provider in LegacyWorkoutRepositoryImpl.
 */
package com.lorbetra.welvolor.legacyworkouts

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
class LegacyWorkoutsModule {

  @Provides
  fun providesLegacyWorkoutRepository(
    @BaseUrl baseUrl: String,
    tokenProvider: TokenProvider,
    @Named("simple-builder") builder: OkHttpClient.Builder
  ): LegacyWorkoutRepository {
    // The client takes whatever settings were already put on the named builder.
    val okHttpClient = builder.build()

    val retrofit = Retrofit.Builder()
      .baseUrl(baseUrl)
      .client(okHttpClient)
      .addConverterFactory(GsonConverterFactory.create(Gson()))
      .build()
    return LegacyWorkoutRepositoryImpl(retrofit.create(LegacyWorkoutsService::class.java), tokenProvider)
  }

}
