/*
 * Dagger module that builds the appeal feedback repository on its own Retrofit instance, pointed
 * at the injected base URL.
 */
package com.lorbetra.welvolor.postworkoutappealfeedback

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
class PostWorkoutAppealFeedbackModule {
    @Provides
    fun provideRepository(
        @BaseUrl baseUrl: String,
        tokenProvider: TokenProvider,
        @Named("simple-builder") builder: OkHttpClient.Builder
    ): PostWorkoutAppealFeedbackRepository {
        // With no scope annotation on this method, each injection builds a fresh OkHttpClient from
        // the named builder and a new Retrofit with a default Gson converter.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        // The implementation receives the generated service together with the TokenProvider.
        return PostWorkoutAppealFeedbackRepositoryImpl(
            retrofit.create(PostWorkoutAppealFeedbackService::class.java),
            tokenProvider
        )
    }
}
