/*
 * Fills the two injected fields of a PlaybackSpeedSettingsActivity, the event sender and the
 * key-value storage, from providers kept since construction. injectMembers asks each provider for
 * one value per call and writes it through the matching static helper, which assigns the field
 * directly and so needs those fields to be visible within this package.
 */
package com.lorbetra.welvolor.ui.workouts.music;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackSpeedSettingsActivity_MembersInjector implements MembersInjector<PlaybackSpeedSettingsActivity> {
  private final Provider<SendEvent> sendEventProvider;

  private final Provider<KeyValueStorage> keyValueStorageProvider;

  public PlaybackSpeedSettingsActivity_MembersInjector(Provider<SendEvent> sendEventProvider,
      Provider<KeyValueStorage> keyValueStorageProvider) {
    this.sendEventProvider = sendEventProvider;
    this.keyValueStorageProvider = keyValueStorageProvider;
  }

  public static MembersInjector<PlaybackSpeedSettingsActivity> create(
      Provider<SendEvent> sendEventProvider, Provider<KeyValueStorage> keyValueStorageProvider) {
    return new PlaybackSpeedSettingsActivity_MembersInjector(sendEventProvider, keyValueStorageProvider);
  }

  @Override
  public void injectMembers(PlaybackSpeedSettingsActivity instance) {
    // Event sender first, then storage; each get() may hand back a fresh or a shared object,
    // depending on how the provider is scoped.
    injectSendEvent(instance, sendEventProvider.get());
    injectKeyValueStorage(instance, keyValueStorageProvider.get());
  }

  public static void injectSendEvent(PlaybackSpeedSettingsActivity instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }

  public static void injectKeyValueStorage(PlaybackSpeedSettingsActivity instance,
      KeyValueStorage keyValueStorage) {
    instance.keyValueStorage = keyValueStorage;
  }
}
