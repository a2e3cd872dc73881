package com.lorbetra.welvolor.offlineplayback.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.lorbetra.welvolor.core.net.AppToken;
import com.lorbetra.welvolor.offlineplayback.db.MigrationsData;
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDao;
import com.lorbetra.welvolor.offlineplayback.db.song.SongDetailsDatabase;
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao;
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDatabase;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import javax.inject.Singleton;

import kotlin.Pair;

import kotlin.collections.MapsKt;


import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;

import com.google.android.exoplayer2.util.Util;

public final class OfflinePlaybackModule {
    
    private TokenProvider tokenProvider;

    public OfflinePlaybackModule() {
        super();
    }
    
    @Singleton
    public final MigrationsData provideMigrationsData() {
        return new MigrationsData();
    }
    
    @Singleton
    public final DefaultHttpDataSource.Factory provideExoDataSource(Context context, TokenProvider tokenProvider) {
        DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
        factory.setUserAgent(Util.getUserAgent(context, context.getPackageName()));
        this.tokenProvider = tokenProvider;
        setAuthorization(factory);
        return factory;
    }

    /**
     * Reads the token cached now, so a sign-in or a refreshed token after the factory was built is
     * sent too. With no cached token the header value is an empty string.
     */
    private void setAuthorization(DefaultHttpDataSource.Factory factory) {
        AppToken cachedToken = tokenProvider.getCachedToken();
        String token;
        if (cachedToken == null || (token = cachedToken.get()) == null) {
            token = "";
        }
        // Replace the default request properties with the authorization header
        factory.setDefaultRequestProperties(MapsKt.mapOf(new Pair<>("Authorization", token)));
    }
    
    /**
     * Downloads are written into the SimpleCache passed here and tracked through the same database
     * provider that the cache uses.
     */
    @Singleton
    public final DownloadManager provideDownloadManager(Context context, StandaloneDatabaseProvider databaseProvider,
            SimpleCache downloadCache, DefaultHttpDataSource.Factory dataSourceFactory) {
        // The header is set again each time a download opens a data source.
        return new DownloadManager(context, databaseProvider, downloadCache, () -> {
            setAuthorization(dataSourceFactory);
            return dataSourceFactory.createDataSource();
        }, Runnable::run);
    }
    
    @Singleton
    public final SongDetailsDatabase provideSongDatabase(Context context) {
        // No migrations are registered here, so a schema version change without one makes Room
        // fail when the database opens.
        return Room.databaseBuilder(context, SongDetailsDatabase.class, "SongDetailsDatabase").build();
    }
    
    @Singleton
    public final WorkoutsDatabase provideWorkoutsDatabase(Context context, MigrationsData migrationsData) {
        RoomDatabase.Builder<WorkoutsDatabase> builder = Room.databaseBuilder(context, WorkoutsDatabase.class, "WorkoutsDatabase");
        Migration[] listOfMigrations = migrationsData.getListOfMigrations();
        // addMigrations takes varargs. A copy is passed, so the builder does not share the array
        // held by MigrationsData.
        builder.addMigrations(Arrays.copyOf(listOfMigrations, listOfMigrations.length));
        return builder.build();
    }
    
    @Singleton
    public final SongDetailsDao providesSongDao(SongDetailsDatabase songDetailsDatabase) {
        return songDetailsDatabase.songDetailsDao();
    }
    
    @Singleton
    public final WorkoutsDao providesWorkoutsDao(WorkoutsDatabase workoutsDatabase) {
        return workoutsDatabase.workoutsDao();
    }
    
    @Singleton
    public final StandaloneDatabaseProvider provideExoDatabase(Context context) {
        return new StandaloneDatabaseProvider(context);
    }
    
    @Singleton
    public final SimpleCache provideOfflinePlaybackCache(Context context, StandaloneDatabaseProvider databaseProvider) {
        // Lives in the app cache directory, which Android may clear when storage runs low, taking
        // downloads with it. SimpleCache allows one instance per folder at a time, hence the
        // singleton.
        // SimpleCache deletes the files it does not know in its folder, so it has a folder of its
        // own; an install whose downloads already sit in the cache directory itself (it holds the
        // cache's .uid file) keeps them there.
        File folder = new File(context.getCacheDir(), "offline_playback");
        String[] uidFiles = context.getCacheDir().list((dir, name) -> name.endsWith(".uid"));
        if (uidFiles != null && uidFiles.length > 0) folder = context.getCacheDir();
        return new SimpleCache(folder, new NoOpCacheEvictor(), databaseProvider);
    }
}
