/*
 * Dagger module with one singleton provider for UserManager. It builds a Retrofit client for
 * UserApiClient from the injected base URL, the "simple-builder" OkHttp builder and Gson, then
 * passes it to UserManagerImpl together with the token provider, storage and UserCore. Because the
 * provider takes a UserCore, Dagger must build the UserCore from UserCoreModule before this one.
 */
package com.lorbetra.welvolor.user.apiclient

import android.content.Context
import android.preference.PreferenceManager
import com.lorbetra.welvolor.core.annotations.BaseUrl
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.lorbetra.welvolor.usercore.UserCore
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Provides the one UserManager: the user endpoint over Retrofit, the "user" key-value storage and
 * the default shared preferences.
 */
@Module
class UserManagerModule {

    @Provides
    @Singleton
    fun provideManager(
        @BaseUrl baseUrl: String,
        tokenProvider: TokenProvider,
        context: Context,
        gson: Gson,
        userCore: UserCore,
        @Named("simple-builder") builder: OkHttpClient.Builder
    ): UserManager {
        // builder.build() makes a new OkHttpClient from the shared builder; under @Singleton this
        // happens once per component.
        val service = Retrofit.Builder().baseUrl(baseUrl).client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(UserApiClient::class.java)
        // Uses the framework PreferenceManager, while UserCoreModule uses the androidx one; both
        // return the app's default shared preferences.
        return UserManagerImpl(
            service, tokenProvider, KeyValueStorageFactory.create("user", context), gson, userCore,
            PreferenceManager.getDefaultSharedPreferences(context)
        )
    }
}
