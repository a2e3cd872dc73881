package com.lorbetra.welvolor.filesupload

import com.lorbetra.welvolor.core.annotations.BaseUrl
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides the profile image upload: the upload settings come from the backend's API, the upload
 * itself goes to the address those settings name.
 */
@Module
class ProfileImageUploadModule {

    @Provides
    @Singleton
    fun provideRepository(
        @BaseUrl baseUrl: String,
        tokenProvider: TokenProvider,
        @Named("simple-builder") builder: OkHttpClient.Builder
    ): ProfileImageUploadRepository = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(builder.build())
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(ProfileImageUploadSettingsApiClient::class.java)
        .let { ProfileImageUploadRepositoryImpl(tokenProvider, it) }
}
