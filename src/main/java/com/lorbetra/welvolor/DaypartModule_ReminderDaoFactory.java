/*
 * Hands out a ReminderDao made by the module's reminderDao method from a Context fetched on each
 * get call.
 */
package com.lorbetra.welvolor;

import android.content.Context;

import com.lorbetra.welvolor.db.reminder.ReminderDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaypartModule_ReminderDaoFactory implements Factory<ReminderDao> {
  private final DaypartModule module;

  private final Provider<Context> contextProvider;

  public DaypartModule_ReminderDaoFactory(
      DaypartModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReminderDao get() {
    // Nothing is cached here, so each get call runs the module method again.
    return reminderDao(module, contextProvider.get());
  }

  /**
   * Equivalent to the public constructor; neither one touches the Context provider.
   */
  public static DaypartModule_ReminderDaoFactory create(
      DaypartModule module, Provider<Context> contextProvider) {
    return new DaypartModule_ReminderDaoFactory(module, contextProvider);
  }

  public static ReminderDao reminderDao(DaypartModule instance, Context context) {
    ReminderDao reminderDao = instance.reminderDao(context);
    // Stops a null DAO with an exception before it reaches any caller.
    Preconditions.checkNotNullFromProvides(reminderDao);
    return reminderDao;
  }
}
