/*
 * Wraps UserModule.providePlaybackCalendar as a factory with no dependencies. Each get() asks the
 * module for a calendar and fails with a NullPointerException if it returns null. Because the
 * module constructs a new PlaybackCalendar on every call, each get() returns a separate object.
 */
package com.lorbetra.welvolor.user;

import dagger.internal.Factory;

import com.lorbetra.welvolor.playback.models.PlaybackCalendar;

import dagger.internal.Preconditions;

public final class UserModule_ProvidePlaybackCalendarFactory implements Factory<PlaybackCalendar> {
  private final UserModule module;

  public UserModule_ProvidePlaybackCalendarFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public PlaybackCalendar get() {
    return providePlaybackCalendar(module);
  }

  public static UserModule_ProvidePlaybackCalendarFactory create(UserModule module) {
    return new UserModule_ProvidePlaybackCalendarFactory(module);
  }

  public static PlaybackCalendar providePlaybackCalendar(UserModule instance) {
    PlaybackCalendar calendar = instance.providePlaybackCalendar();
    Preconditions.checkNotNullFromProvides(calendar);
    return calendar;
  }
}
