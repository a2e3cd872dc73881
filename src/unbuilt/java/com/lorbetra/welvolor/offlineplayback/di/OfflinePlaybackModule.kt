/*
 * Dagger module that builds app-wide singletons for offline playback. These are an ExoPlayer
 * download manager, the database provider and non-evicting disk cache it shares, an HTTP data
 * source factory that carries an Authorization header, and Room databases for songs and workouts
 * with their DAOs. The token provider is stored in a field when the data source factory is
 * provided. The download manager depends on that factory, so Dagger builds the factory first. Each
 * data source the manager later creates rereads the cached token through the stored field.
 */
package com.lorbetra.welvolor.offlineplayback.di

import android.content.Context

import androidx.room.Room

import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDao
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDatabase
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDatabase
import com.lorbetra.welvolor.tokenprovider.TokenProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class OfflinePlaybackModule {
    /**
     * Null until provideExoDataSource runs. While it is null, the lambda sets the header to an
     * empty string.
     */
    private var tokenProvider: TokenProvider? = null
    @Provides
    @Singleton
    fun provideDownloadManager(
        context: Context,
        databaseProvider: ExoDatabaseProvider,
        downloadCache: SimpleCache,
        dataSourceFactory: DefaultHttpDataSourceFactory
    ): DownloadManager {
        return DownloadManager(
            context,
            databaseProvider,
            downloadCache,
            DataSource.Factory {
                // This mutates the shared singleton factory before each creation, so every new
                // data source sends the current cached token. The new value also stays on the
                // factory for anyone else using it.
                dataSourceFactory.defaultRequestProperties
                    .set("Authorization", tokenProvider?.getCachedToken()?.get().orEmpty())
                dataSourceFactory.createDataSource()
            }
        )
    }

    @Provides
    @Singleton
    fun provideExoDataSource(
        context: Context,
        tokenProvider: TokenProvider
    ): DefaultHttpDataSourceFactory {
        val dataSourceFactory = DefaultHttpDataSourceFactory(
            Util.getUserAgent(context, context.packageName)
        )
        this.tokenProvider = tokenProvider
        // The token is read when this singleton is built and again each time the download manager
        // creates a data source. With no cached token the header value is an empty string.
        dataSourceFactory.defaultRequestProperties
            .set("Authorization", tokenProvider.getCachedToken()?.get().orEmpty())

        return dataSourceFactory
    }

    @Provides
    @Singleton
    fun provideExoDatabase(context: Context): ExoDatabaseProvider {
        // The download manager and the cache receive this one provider, so both keep their records
        // in the same database.
        return ExoDatabaseProvider(context)
    }

    @Provides
    @Singleton
    fun provideOfflinePlaybackCache(
        context: Context,
        databaseProvider: ExoDatabaseProvider
    ): SimpleCache {
        // NoOpCacheEvictor removes nothing, so cached download content is kept whatever its total
        // size.
        return SimpleCache(context.cacheDir, NoOpCacheEvictor(), databaseProvider)
    }

    @Provides
    @Singleton
    fun provideSongDatabase(context: Context): SongDetailsDatabase {
        return Room.databaseBuilder(
            context,
            SongDetailsDatabase::class.java, "SongDetailsDatabase"
        ).build()
    }

    @Provides
    @Singleton
    fun provideWorkoutsDatabase(context: Context): WorkoutsDatabase {
        return Room.databaseBuilder(
            context,
            WorkoutsDatabase::class.java, "WorkoutsDatabase"
        ).build()
    }

    @Provides
    @Singleton
    fun providesSongDao(songDetailsDatabase: SongDetailsDatabase): SongDetailsDao {
        return songDetailsDatabase.songDetailsDao()
    }

    @Provides
    @Singleton
    fun providesWorkoutsDao(workoutsDatabase: WorkoutsDatabase): WorkoutsDao {
        // The DAO comes from the singleton database, so every injection point gets the same
        // instance.
        return workoutsDatabase.workoutsDao()
    }
}
