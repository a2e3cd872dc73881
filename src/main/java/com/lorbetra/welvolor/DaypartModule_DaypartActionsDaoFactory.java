/*
 * Supplies a DaypartActionsDao by asking the stored DaypartModule for one, passing it a Context
 * taken from its provider on each get call.
 */
package com.lorbetra.welvolor;

import android.content.Context;

import com.lorbetra.welvolor.db.daypart.DaypartActionsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DaypartModule_DaypartActionsDaoFactory implements Factory<DaypartActionsDao> {
  private final DaypartModule module;

  private final Provider<Context> contextProvider;

  public DaypartModule_DaypartActionsDaoFactory(
      DaypartModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DaypartActionsDao get() {
    // A fresh Context is fetched on every call and nothing here caches the DAO, so any reuse has
    // to come from the module method itself.
    return daypartActionsDao(module, contextProvider.get());
  }

  public static DaypartModule_DaypartActionsDaoFactory create(
      DaypartModule module, Provider<Context> contextProvider) {
    return new DaypartModule_DaypartActionsDaoFactory(module, contextProvider);
  }

  public static DaypartActionsDao daypartActionsDao(DaypartModule instance, Context context) {
    DaypartActionsDao daypartActionsDao = instance.daypartActionsDao(context);
    // Throws if the module method returned null, so callers never receive a null DAO.
    Preconditions.checkNotNullFromProvides(daypartActionsDao);
    return daypartActionsDao;
  }
}
