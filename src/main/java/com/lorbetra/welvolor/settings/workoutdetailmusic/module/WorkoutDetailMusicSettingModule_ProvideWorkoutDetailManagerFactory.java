/*
 * Adapts the module's provider method to Dagger's Factory interface. get() pulls a Gson and a
 * KeyValueStorage from their providers on each call and routes them, together with the module
 * instance held since construction, through the static provideWorkoutDetailManager, which calls
 * the module and then checks the result. Every call to get() therefore asks the module again and
 * builds a new manager.
 */
package com.lorbetra.welvolor.settings.workoutdetailmusic.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManager;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class WorkoutDetailMusicSettingModule_ProvideWorkoutDetailManagerFactory implements Factory<WorkoutDetailDataManager> {
  private final WorkoutDetailMusicSettingModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<KeyValueStorage> storageProvider;

  public WorkoutDetailMusicSettingModule_ProvideWorkoutDetailManagerFactory(
      WorkoutDetailMusicSettingModule module, Provider<Gson> gsonProvider,
      Provider<KeyValueStorage> storageProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public WorkoutDetailDataManager get() {
    return provideWorkoutDetailManager(module, gsonProvider.get(), storageProvider.get());
  }

  public static WorkoutDetailMusicSettingModule_ProvideWorkoutDetailManagerFactory create(
      WorkoutDetailMusicSettingModule module, Provider<Gson> gsonProvider,
      Provider<KeyValueStorage> storageProvider) {
    return new WorkoutDetailMusicSettingModule_ProvideWorkoutDetailManagerFactory(module, gsonProvider, storageProvider);
  }

  public static WorkoutDetailDataManager provideWorkoutDetailManager(
      WorkoutDetailMusicSettingModule instance, Gson gson, KeyValueStorage storage) {
    // checkNotNullFromProvides throws if the module returns null, so a null manager fails here
    // instead of at some later use.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutDetailManager(gson, storage));
  }
}
