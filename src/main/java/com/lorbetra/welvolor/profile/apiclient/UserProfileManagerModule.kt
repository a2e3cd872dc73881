package com.lorbetra.welvolor.profile.apiclient

import android.content.Context
import com.lorbetra.welvolor.core.annotations.BaseUrl
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.google.gson.Gson
import com.welvolor.lorbetra.apolloqraphql.ApolloService
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides the profile managers (profile API and the profile's local storage), the GraphQL profile
 * repository and the new-profile tooltip check.
 */
@Module
class UserProfileManagerModule {

    @Provides
    @Singleton
    fun provideManager(
        @BaseUrl baseUrl: String,
        tokenProvider: TokenProvider,
        context: Context,
        @Named("simple-builder") builder: OkHttpClient.Builder,
        gson: Gson
    ): ProfileManager = profileApiClient(baseUrl, builder, gson)
        .let { ProfileManagerImpl(tokenProvider, it, gson, KeyValueStorageFactory.create("profile", context)) }

    /**
     * The profile screens' manager: the same profile API, with a profile cache of its own.
     */
    @Provides
    @Singleton
    fun provideUserProfileManager(
        @BaseUrl baseUrl: String,
        tokenProvider: TokenProvider,
        context: Context,
        @Named("simple-builder") builder: OkHttpClient.Builder,
        gson: Gson
    ): UserProfileManager = UserProfileManagerImpl(tokenProvider, profileApiClient(baseUrl, builder, gson))

    private fun profileApiClient(baseUrl: String, builder: OkHttpClient.Builder, gson: Gson): ProfileApiClient =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ProfileApiClient::class.java)

    @Provides
    fun provideRepository(
        tokenProvider: TokenProvider,
        apolloService: ApolloService,
        gson: Gson
    ): ProfileRepository = ProfileRepositoryImpl(tokenProvider, apolloService, gson)

    @Provides
    @Singleton
    fun provideNewProfileToolTipCheck(context: Context): NewProfileToolTipCheck =
        NewProfileToolTipCheckImpl(context.getSharedPreferences("new_profile", Context.MODE_PRIVATE))
}
