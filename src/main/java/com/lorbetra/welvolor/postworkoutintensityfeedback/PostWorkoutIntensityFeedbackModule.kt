/*
 * Tells Dagger how to build the feedback repository. The provider is unscoped, so each request
 * builds a new Retrofit instance on the injected base URL. It uses a client from the named OkHttp
 * builder and a Gson converter. It then creates the service interface and wraps it, together with
 * the token provider, in the repository implementation.
 */
package com.lorbetra.welvolor.postworkoutintensityfeedback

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
class PostWorkoutIntensityFeedbackModule {

    @Provides
    fun provideRepository(
        @BaseUrl baseUrl: String,
        tokenProvider: TokenProvider,
        @Named("simple-builder") builder: OkHttpClient.Builder
    ): PostWorkoutIntensityFeedbackRepository {

        val postWorkoutService = Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(PostWorkoutIntensityFeedbackService::class.java)

        return PostWorkoutIntensityFeedbackRepositoryImpl(postWorkoutService, tokenProvider)
    }
}
