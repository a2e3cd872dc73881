package com.lorbetra.welvolor.ui.home.today;

import com.lorbetra.welvolor.ui.home.today.domain.TodayRepository;
import com.lorbetra.welvolor.ui.home.today.domain.TodayRepositoryImpl;

import javax.inject.Singleton;

public interface TodayModule {

  /**
   * Asks for a single shared TodayRepositoryImpl behind TodayRepository within a Singleton-scoped
   * component.
   */
  @Singleton
  TodayRepository bindTodayRepository(TodayRepositoryImpl todayRepositoryImpl);
}
