/*
 * Builds MusicPresenter instances for Dagger from eleven providers covering analytics, song
 * details, music selection, offline download use cases, resources, key-value storage, the library
 * bus and network details. The constructor only stores the providers. get() pulls one value from
 * each provider and passes them to newInstance, which calls the MusicPresenter constructor with
 * the same arguments in the same order. Nothing is cached here, so each get() call makes fresh
 * provider lookups and builds a new presenter.
 */
package com.lorbetra.welvolor.music;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.utils.NetworkDetailsProvider;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.favoriteslibrary.LibraryBus;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.offlineplayback.usecase.song.DownloadSongUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.song.GetDownloadedSongUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.song.RemoveDownloadedSongUseCase;
import com.lorbetra.welvolor.offlineplayback.usecase.workout.ObserveDownloadStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicPresenter_Factory implements Factory<MusicPresenter> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<SongDetailsUseCase> songDetailsUseCaseProvider;

  private final Provider<MusicSelectionUseCase> musicSelectionUseCaseProvider;

  private final Provider<DownloadSongUseCase> downloadSongUseCaseProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<KeyValueStorage> storageProvider;

  private final Provider<LibraryBus> libraryBusProvider;

  private final Provider<ObserveDownloadStateUseCase> observeDownloadStateUseCaseProvider;

  private final Provider<GetDownloadedSongUseCase> getDownloadedSongUseCaseProvider;

  private final Provider<RemoveDownloadedSongUseCase> removeDownloadedSongUseCaseProvider;

  private final Provider<NetworkDetailsProvider> networkDetailProvider;

  /**
   * Keeps the providers unresolved; nothing is built until get() is called, so a failing
   * dependency surfaces on the first get() rather than here.
   */
  public MusicPresenter_Factory(Provider<SendEvent> sendEventProvider,
      Provider<SongDetailsUseCase> songDetailsUseCaseProvider,
      Provider<MusicSelectionUseCase> musicSelectionUseCaseProvider,
      Provider<DownloadSongUseCase> downloadSongUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<KeyValueStorage> storageProvider,
      Provider<LibraryBus> libraryBusProvider,
      Provider<ObserveDownloadStateUseCase> observeDownloadStateUseCaseProvider,
      Provider<GetDownloadedSongUseCase> getDownloadedSongUseCaseProvider,
      Provider<RemoveDownloadedSongUseCase> removeDownloadedSongUseCaseProvider,
      Provider<NetworkDetailsProvider> networkDetailProvider) {
    this.sendEventProvider = sendEventProvider;
    this.songDetailsUseCaseProvider = songDetailsUseCaseProvider;
    this.musicSelectionUseCaseProvider = musicSelectionUseCaseProvider;
    this.downloadSongUseCaseProvider = downloadSongUseCaseProvider;
    this.resourceProvider = resourceProvider;
    this.storageProvider = storageProvider;
    this.libraryBusProvider = libraryBusProvider;
    this.observeDownloadStateUseCaseProvider = observeDownloadStateUseCaseProvider;
    this.getDownloadedSongUseCaseProvider = getDownloadedSongUseCaseProvider;
    this.removeDownloadedSongUseCaseProvider = removeDownloadedSongUseCaseProvider;
    this.networkDetailProvider = networkDetailProvider;
  }

  @Override
  public MusicPresenter get() {
    // Resolves the eleven dependencies left to right in newInstance's argument order; if any
    // provider throws, no presenter is built, and the providers queried before it have still run.
    return newInstance(sendEventProvider.get(), songDetailsUseCaseProvider.get(), musicSelectionUseCaseProvider.get(), downloadSongUseCaseProvider.get(), resourceProvider.get(), storageProvider.get(), libraryBusProvider.get(), observeDownloadStateUseCaseProvider.get(), getDownloadedSongUseCaseProvider.get(), removeDownloadedSongUseCaseProvider.get(), networkDetailProvider.get());
  }

  /**
   * Static factory that does no work beyond the constructor; its parameter order must match the
   * order in which the constructor assigns the fields.
   */
  public static MusicPresenter_Factory create(Provider<SendEvent> sendEventProvider,
      Provider<SongDetailsUseCase> songDetailsUseCaseProvider,
      Provider<MusicSelectionUseCase> musicSelectionUseCaseProvider,
      Provider<DownloadSongUseCase> downloadSongUseCaseProvider,
      Provider<ResourceProvider> resourceProvider, Provider<KeyValueStorage> storageProvider,
      Provider<LibraryBus> libraryBusProvider,
      Provider<ObserveDownloadStateUseCase> observeDownloadStateUseCaseProvider,
      Provider<GetDownloadedSongUseCase> getDownloadedSongUseCaseProvider,
      Provider<RemoveDownloadedSongUseCase> removeDownloadedSongUseCaseProvider,
      Provider<NetworkDetailsProvider> networkDetailProvider) {
    return new MusicPresenter_Factory(sendEventProvider, songDetailsUseCaseProvider, musicSelectionUseCaseProvider, downloadSongUseCaseProvider, resourceProvider, storageProvider, libraryBusProvider, observeDownloadStateUseCaseProvider, getDownloadedSongUseCaseProvider, removeDownloadedSongUseCaseProvider, networkDetailProvider);
  }

  /**
   * Lets callers build a presenter from dependencies that are already resolved, bypassing the
   * providers. Arguments are forwarded without null checks, so any null reaches the MusicPresenter
   * constructor unchanged.
   */
  public static MusicPresenter newInstance(SendEvent sendEvent, SongDetailsUseCase songDetailsUseCase,
      MusicSelectionUseCase musicSelectionUseCase, DownloadSongUseCase downloadSongUseCase,
      ResourceProvider resourceProvider, KeyValueStorage storage, LibraryBus libraryBus,
      ObserveDownloadStateUseCase observeDownloadStateUseCase,
      GetDownloadedSongUseCase getDownloadedSongUseCase,
      RemoveDownloadedSongUseCase removeDownloadedSongUseCase,
      NetworkDetailsProvider networkDetailProvider) {
    // The call is positional and mirrors MusicPresenter's constructor; any change to that
    // constructor's parameters must be made here, in get() and in create, in the same order.
    return new MusicPresenter(sendEvent, songDetailsUseCase, musicSelectionUseCase, downloadSongUseCase, resourceProvider, storage, libraryBus, observeDownloadStateUseCase, getDownloadedSongUseCase, removeDownloadedSongUseCase, networkDetailProvider);
  }
}
