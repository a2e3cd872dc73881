/*
 * Assembles the SuperRepository from six inputs: a GeneralService, the workout and user
 * repositories, an ExperimentsRepository, a PlaybackCalendar and a Database. Each input is fetched
 * from its own provider and passed with the held ServiceModule to providesSuperRepository. Because
 * the inputs come through providers, resolving this binding also resolves each of those bindings
 * in turn. Each get() repeats all six fetches and the module call, and a null result is rejected.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.abtesting.ExperimentsRepository;
import com.lorbetra.welvolor.db.Database;
import com.lorbetra.welvolor.net.ServiceInterface;
import com.lorbetra.welvolor.playback.models.PlaybackCalendar;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.workout.WorkoutRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ServiceModule_ProvidesSuperRepositoryFactory implements Factory<SuperRepository> {
  private final ServiceModule module;

  /**
   * Source of the GeneralService that is handed to the repository as its first argument.
   */
  private final Provider<ServiceInterface.GeneralService> serviceProvider;

  private final Provider<WorkoutRepository> workoutRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<PlaybackCalendar> playbackCalendarProvider;

  private final Provider<Database> databaseProvider;

  public ServiceModule_ProvidesSuperRepositoryFactory(ServiceModule module,
      Provider<ServiceInterface.GeneralService> serviceProvider, Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PlaybackCalendar> playbackCalendarProvider, Provider<Database> databaseProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.workoutRepositoryProvider = workoutRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.playbackCalendarProvider = playbackCalendarProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SuperRepository get() {
    // Arguments are evaluated left to right, so the providers are asked in the order service,
    // workout repository, user repository, experiments repository, playback calendar, database. If
    // one of them throws, the later ones are not asked.
    return providesSuperRepository(module, serviceProvider.get(), workoutRepositoryProvider.get(), userRepositoryProvider.get(), experimentsRepositoryProvider.get(), playbackCalendarProvider.get(), databaseProvider.get());
  }

  public static ServiceModule_ProvidesSuperRepositoryFactory create(ServiceModule module,
      Provider<ServiceInterface.GeneralService> serviceProvider,
      Provider<WorkoutRepository> workoutRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PlaybackCalendar> playbackCalendarProvider, Provider<Database> databaseProvider) {
    return new ServiceModule_ProvidesSuperRepositoryFactory(module, serviceProvider, workoutRepositoryProvider, userRepositoryProvider, experimentsRepositoryProvider, playbackCalendarProvider, databaseProvider);
  }

  /**
   * The parameters follow the same order as the module's providesSuperRepository, and this method
   * applies the same null check as get().
   */
  public static SuperRepository providesSuperRepository(ServiceModule instance,
      ServiceInterface.GeneralService service, WorkoutRepository workoutRepository, UserRepository userRepository,
      ExperimentsRepository experimentsRepository, PlaybackCalendar playbackCalendar,
      Database database) {
    SuperRepository superRepository = instance.providesSuperRepository(service, workoutRepository, userRepository, experimentsRepository, playbackCalendar, database);
    // Throws NullPointerException here if the module returned null.
    Preconditions.checkNotNullFromProvides(superRepository);
    return superRepository;
  }
}
