/*
 * Dagger factory that builds a new SleepTimerManager with its no-argument constructor on each
 * get(), while create() always hands out one shared factory.
 */
package com.lorbetra.welvolor.musicplayer;

import dagger.internal.Factory;

public final class SleepTimerManager_Factory implements Factory<SleepTimerManager> {
  private static final SleepTimerManager_Factory INSTANCE = new SleepTimerManager_Factory();

  @Override
  public SleepTimerManager get() {
    return new SleepTimerManager();
  }

  public static Factory<SleepTimerManager> create() {
    return INSTANCE;
  }
}
