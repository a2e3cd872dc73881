/*
 * Fills the injectable fields of an already constructed MusicService. create bundles seven
 * providers into an injector, and injectMembers asks each provider for a value and passes it to a
 * matching static setter that writes the field directly. The static setters can also be called
 * alone to set one field. Because the writes go straight to fields from another class,
 * MusicService must keep those fields non-private and visible within this package.
 */
package com.lorbetra.welvolor.musicplayer;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.music.MusicSelectionUseCase;
import com.lorbetra.welvolor.playback.net.PlaybacksRepository;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps providers rather than values, so every injectMembers call asks each provider again;
 * whether that gives a new object or a shared one depends on how each provider is bound.
 */
public final class MusicService_MembersInjector implements MembersInjector<MusicService> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<KeyValueStorage> keyValueStorageProvider;

  private final Provider<MusicSelectionUseCase> musicSelectionUseCaseProvider;

  private final Provider<PlaybacksRepository> playbacksRepositoryProvider;

  private final Provider<SleepTimerManager> sleepTimerManagerProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<SimpleCache> downloadCacheProvider;

  public MusicService_MembersInjector(
      Provider<SendEvent> sendEventProvider,
      Provider<KeyValueStorage> keyValueStorageProvider,
      Provider<MusicSelectionUseCase> musicSelectionUseCaseProvider,
      Provider<PlaybacksRepository> playbacksRepositoryProvider,
      Provider<SleepTimerManager> sleepTimerManagerProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<SimpleCache> downloadCacheProvider) {
    this.sendEventProvider = sendEventProvider;
    this.keyValueStorageProvider = keyValueStorageProvider;
    this.musicSelectionUseCaseProvider = musicSelectionUseCaseProvider;
    this.playbacksRepositoryProvider = playbacksRepositoryProvider;
    this.sleepTimerManagerProvider = sleepTimerManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadCacheProvider = downloadCacheProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so callers depend
   * only on that type and not on this class.
   */
  public static MembersInjector<MusicService> create(
      Provider<SendEvent> sendEventProvider,
      Provider<KeyValueStorage> keyValueStorageProvider,
      Provider<MusicSelectionUseCase> musicSelectionUseCaseProvider,
      Provider<PlaybacksRepository> playbacksRepositoryProvider,
      Provider<SleepTimerManager> sleepTimerManagerProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<SimpleCache> downloadCacheProvider) {
    return new MusicService_MembersInjector(
        sendEventProvider,
        keyValueStorageProvider,
        musicSelectionUseCaseProvider,
        playbacksRepositoryProvider,
        sleepTimerManagerProvider,
        downloadManagerProvider,
        downloadCacheProvider);
  }

  @Override
  public void injectMembers(MusicService instance) {
    // Fields are assigned one after another; if a provider's get() throws, the fields set before
    // it stay assigned and the ones after it stay unset.
    injectSendEvent(instance, sendEventProvider.get());
    injectKeyValueStorage(instance, keyValueStorageProvider.get());
    injectMusicSelectionUseCase(instance, musicSelectionUseCaseProvider.get());
    injectPlaybacksRepository(instance, playbacksRepositoryProvider.get());
    injectSleepTimerManager(instance, sleepTimerManagerProvider.get());
    // DownloadManager and SimpleCache are ExoPlayer offline and cache types, so the service
    // receives download support through the same injection pass as its own app dependencies.
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectDownloadCache(instance, downloadCacheProvider.get());
  }

  /**
   * Each setter is a plain field write with no null check, so passing null leaves that field null
   * on the service.
   */
  public static void injectSendEvent(MusicService instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectKeyValueStorage(MusicService instance, KeyValueStorage keyValueStorage) {
    instance.keyValueStorage = keyValueStorage;
  }

  public static void injectMusicSelectionUseCase(
      MusicService instance, MusicSelectionUseCase musicSelectionUseCase) {
    instance.musicSelectionUseCase = musicSelectionUseCase;
  }

  public static void injectPlaybacksRepository(
      MusicService instance, PlaybacksRepository playbacksRepository) {
    instance.playbacksRepository = playbacksRepository;
  }

  public static void injectSleepTimerManager(
      MusicService instance, SleepTimerManager sleepTimerManager) {
    instance.sleepTimerManager = sleepTimerManager;
  }

  public static void injectDownloadManager(
      MusicService instance, DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }

  /**
   * The setter is named after the field downloadCache rather than the SimpleCache type, so the
   * binding behind downloadCacheProvider alone decides which cache instance the service gets.
   */
  public static void injectDownloadCache(MusicService instance, SimpleCache downloadCache) {
    instance.downloadCache = downloadCache;
  }
}
