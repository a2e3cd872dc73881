/*
 * Binds TodayRepository to TodayRepositoryImpl, so each request for the interface within a
 * singleton-scoped component gets one shared instance.
 */
package com.lorbetra.welvolor.ui.home.today;

import com.lorbetra.welvolor.ui.home.today.domain.TodayRepository;
import com.lorbetra.welvolor.ui.home.today.domain.TodayRepositoryImpl;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
public interface TodayModule {

  @Binds
  @Singleton
  TodayRepository bindTodayRepository(TodayRepositoryImpl todayRepositoryImpl);
}
