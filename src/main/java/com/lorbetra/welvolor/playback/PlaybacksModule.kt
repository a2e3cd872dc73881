/*
 * Dagger module that builds the singleton PlaybacksRepository: a Retrofit PlaybacksService on the
 * injected base URL, OkHttp builder and Gson, handed together with the token provider and a
 * key-value store to PlaybacksRepositoryImpl.
 */
package com.lorbetra.welvolor.playback

import android.content.Context
import com.lorbetra.welvolor.core.annotations.BaseUrl
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.lorbetra.welvolor.playback.net.PlaybacksRepository
import com.lorbetra.welvolor.playback.net.PlaybacksRepositoryImpl
import com.lorbetra.welvolor.playback.net.PlaybacksService
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class PlaybacksModule {
    /**
     * Playbacks that could not be sent are kept in their own key-value file until
     * restoreUnpublishedPlaybacks sends them again.
     */
    @Provides
    @Singleton
    fun provideRepository(
        @BaseUrl baseUrl: String,
        tokenProvider: TokenProvider,
        @Named("simple-builder") builder: OkHttpClient.Builder,
        context: Context,
        gson: Gson
    ): PlaybacksRepository {
        // build() makes a new client from the shared builder each time this runs, which the
        // singleton scope limits to once per component.
        val service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(PlaybacksService::class.java)
        // The repository gets the same Gson as the HTTP converter, so both work with one
        // configuration.
        return PlaybacksRepositoryImpl(service, tokenProvider, KeyValueStorageFactory.create("playbacks", context), gson)
    }
}
