/*
 * Produces the WorkoutRepository by fetching a WorkoutsService, a WorkoutDetailRepository and a
 * GoogleFitManager from three providers and passing them, with the held ServiceModule, to
 * providesWorkoutRepository. The WorkoutsService input has the type that the workouts service
 * factory in this package produces. The resulting WorkoutRepository is one of the inputs the super
 * repository factory takes. Each get() resolves all three inputs again and calls the module again.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.net.ServiceInterface;
import com.lorbetra.welvolor.workout.WorkoutRepository;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ServiceModule_ProvidesWorkoutRepositoryFactory implements Factory<WorkoutRepository> {
  private final ServiceModule module;

  private final Provider<ServiceInterface.WorkoutsService> serviceProvider;

  private final Provider<WorkoutDetailRepository> workoutDetailRepositoryProvider;

  private final Provider<GoogleFitManager> googleFitManagerProvider;

  public ServiceModule_ProvidesWorkoutRepositoryFactory(ServiceModule module,
      Provider<ServiceInterface.WorkoutsService> serviceProvider,
      Provider<WorkoutDetailRepository> workoutDetailRepositoryProvider,
      Provider<GoogleFitManager> googleFitManagerProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.workoutDetailRepositoryProvider = workoutDetailRepositoryProvider;
    this.googleFitManagerProvider = googleFitManagerProvider;
  }

  @Override
  public WorkoutRepository get() {
    // Arguments are evaluated left to right, so the service is fetched first, then the detail
    // repository, then the fit manager.
    return providesWorkoutRepository(module, serviceProvider.get(), workoutDetailRepositoryProvider.get(), googleFitManagerProvider.get());
  }

  public static ServiceModule_ProvidesWorkoutRepositoryFactory create(ServiceModule module,
      Provider<ServiceInterface.WorkoutsService> serviceProvider,
      Provider<WorkoutDetailRepository> workoutDetailRepositoryProvider,
      Provider<GoogleFitManager> googleFitManagerProvider) {
    return new ServiceModule_ProvidesWorkoutRepositoryFactory(module, serviceProvider, workoutDetailRepositoryProvider, googleFitManagerProvider);
  }

  /**
   * Static path for callers that already hold the three inputs, and it applies the same null check
   * as get().
   */
  public static WorkoutRepository providesWorkoutRepository(ServiceModule instance,
      ServiceInterface.WorkoutsService service, WorkoutDetailRepository workoutDetailRepository,
      GoogleFitManager googleFitManager) {
    WorkoutRepository workoutRepository = instance.providesWorkoutRepository(service, workoutDetailRepository, googleFitManager);
    // A null repository from the module raises NullPointerException here.
    Preconditions.checkNotNullFromProvides(workoutRepository);
    return workoutRepository;
  }
}
