/*
 * Binds DayActionsUseCase to DaypartModule's method of the same name. The component creates this
 * factory through create with the module and four providers; get() pulls one value from each
 * provider and passes them to the static method, which calls the module and rejects a null result.
 */
package com.lorbetra.welvolor;

import com.lorbetra.welvolor.db.daypart.DaypartActionsDao;
import com.lorbetra.welvolor.db.reminder.ReminderDao;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies DayActionsUseCase through DaypartModule; unscoped, so each get() builds a new use case
 * over the providers' values.
 */
public final class DaypartModule_DayActionsUseCase$dayparting_releaseFactory
    implements Factory<DayActionsUseCase> {
  /**
   * The module instance whose method builds the use case.
   */
  private final DaypartModule module;

  /**
   * Each provider is asked again on every get(); whether it hands back a shared object depends on
   * that binding's own scope.
   */
  private final Provider<DayPartRepository> repositoryProvider;

  private final Provider<KeyValueStorage> storageProvider;

  private final Provider<DaypartActionsDao> daypartActionsDaoProvider;

  private final Provider<ReminderDao> reminderDaoProvider;

  public DaypartModule_DayActionsUseCase$dayparting_releaseFactory(
      DaypartModule module,
      Provider<DayPartRepository> repositoryProvider,
      Provider<KeyValueStorage> storageProvider,
      Provider<DaypartActionsDao> daypartActionsDaoProvider,
      Provider<ReminderDao> reminderDaoProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.daypartActionsDaoProvider = daypartActionsDaoProvider;
    this.reminderDaoProvider = reminderDaoProvider;
  }

  /**
   * The providers are read in the order of the module method's parameters: repository, storage,
   * actions DAO, reminder DAO.
   */
  @Override
  public DayActionsUseCase get() {
    return dayActionsUseCase$dayparting_release(module, repositoryProvider.get(), storageProvider.get(),
        daypartActionsDaoProvider.get(), reminderDaoProvider.get());
  }

  /**
   * Static entry point used when the component is wired; it only stores the arguments and builds
   * nothing yet.
   */
  public static DaypartModule_DayActionsUseCase$dayparting_releaseFactory create(
      DaypartModule module,
      Provider<DayPartRepository> repositoryProvider,
      Provider<KeyValueStorage> storageProvider,
      Provider<DaypartActionsDao> daypartActionsDaoProvider,
      Provider<ReminderDao> reminderDaoProvider) {
    return new DaypartModule_DayActionsUseCase$dayparting_releaseFactory(
        module, repositoryProvider, storageProvider, daypartActionsDaoProvider, reminderDaoProvider);
  }

  /**
   * Also callable without a factory instance, so the use case can be built from ready values
   * instead of providers.
   */
  public static DayActionsUseCase dayActionsUseCase$dayparting_release(DaypartModule instance,
      DayPartRepository repository, KeyValueStorage storage, DaypartActionsDao daypartActionsDao,
      ReminderDao reminderDao) {
    // Throws NullPointerException if the module method returns null, since a provided binding may
    // not be null.
    return Preconditions.checkNotNullFromProvides(
        instance.dayActionsUseCase$dayparting_release(repository, storage, daypartActionsDao, reminderDao));
  }
}
