/*
 * Supplies the WorkoutsDao by resolving the WorkoutsDatabase provider and asking that database for
 * its DAO through the module. The DAO belongs to whichever database object the provider returns.
 * Since get() asks that provider each time, whether repeated calls reuse one database depends on
 * how the database binding is scoped.
 */
package com.lorbetra.welvolor.offlineplayback.di;

import dagger.internal.Factory;

import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDao;
import com.lorbetra.welvolor.offlineplayback.db.workouts.WorkoutsDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OfflinePlaybackModule_ProvidesWorkoutsDaoFactory implements Factory<WorkoutsDao> {
  private final OfflinePlaybackModule module;

  private final Provider<WorkoutsDatabase> workoutsDatabaseProvider;

  public OfflinePlaybackModule_ProvidesWorkoutsDaoFactory(OfflinePlaybackModule module,
      Provider<WorkoutsDatabase> workoutsDatabaseProvider) {
    this.module = module;
    this.workoutsDatabaseProvider = workoutsDatabaseProvider;
  }

  @Override
  public WorkoutsDao get() {
    // Resolving the database first also runs the migration setup done when the database binding is
    // built.
    return providesWorkoutsDao(module, workoutsDatabaseProvider.get());
  }

  public static OfflinePlaybackModule_ProvidesWorkoutsDaoFactory create(
      OfflinePlaybackModule module, Provider<WorkoutsDatabase> workoutsDatabaseProvider) {
    return new OfflinePlaybackModule_ProvidesWorkoutsDaoFactory(module, workoutsDatabaseProvider);
  }

  public static WorkoutsDao providesWorkoutsDao(OfflinePlaybackModule instance,
      WorkoutsDatabase workoutsDatabase) {
    WorkoutsDao dao = instance.providesWorkoutsDao(workoutsDatabase);
    // Throws a NullPointerException if the database returns a null DAO.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
