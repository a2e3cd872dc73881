/*
 * Dagger module with a single provider that assembles the UserCore. It builds a Retrofit client
 * for GuestUserService from the injected base URL, OkHttp builder and Gson, then gives
 * UserCoreImpl that client, the device data, the user database's DAO, the default shared
 * preferences, the "user" key-value storage, Gson and the aid provider. The @Singleton scope means
 * every injection of UserCore shares one instance, including the one UserManagerModule receives.
 */
package com.lorbetra.welvolor.usercore

import android.content.Context
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.lorbetra.welvolor.aidprovider.AidProvider
import com.lorbetra.welvolor.core.DeviceData
import com.lorbetra.welvolor.core.annotations.BaseUrl
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.lorbetra.welvolor.usercore.database.UserDatabase
import com.lorbetra.welvolor.usercore.guestUser.GuestUserService
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Named
import javax.inject.Singleton

/**
 * Provides the UserCore that keeps the signed-in or guest user in the user database, as
 * UserCoreModule_ProvideGuestUserModuleFactory calls it.
 */
@dagger.Module
class UserCoreModule {

    @Provides
    @Singleton
    fun provideGuestUserModule(
        @BaseUrl baseUrl: String,
        gson: Gson,
        deviceData: DeviceData,
        @Named("simple-builder") builder: OkHttpClient.Builder,
        context: Context,
        aidProvider: AidProvider
    ): UserCore {
        // A Retrofit instance of its own, separate from UserManagerModule's, though both are built
        // on the same base URL and builder.
        val service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(GuestUserService::class.java)
        // The DAO comes from the user database, so this UserCoreImpl reads and writes the
        // user_core table.
        return UserCoreImpl(
            service,
            deviceData,
            UserDatabase.getUserDatabase(context).userDbDAO(),
            PreferenceManager.getDefaultSharedPreferences(context),
            KeyValueStorageFactory.create("user", context),
            gson,
            aidProvider
        )
    }
}
