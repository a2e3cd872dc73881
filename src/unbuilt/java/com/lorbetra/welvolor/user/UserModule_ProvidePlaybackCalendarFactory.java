package com.lorbetra.welvolor.user;

import ai.b_2;

import com.lorbetra.welvolor.playback.models.PlaybackCalendar;

import app.util.g_2;

public final class UserModule_ProvidePlaybackCalendarFactory implements b_2<PlaybackCalendar> {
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
    g_2.l(calendar);
    return calendar;
  }
}
