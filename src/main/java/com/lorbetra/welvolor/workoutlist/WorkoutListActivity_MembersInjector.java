/*
 * Fills the injectable fields of a WorkoutListActivity that is not created here; the activity is
 * passed in and only receives its dependencies afterwards. The constructor or create captures six
 * providers, and injectMembers then asks each provider once and hands the value to a matching
 * static setter. The static setters write straight to the activity's fields, so those fields
 * cannot be private and must stay reachable from this package.
 */
package com.lorbetra.welvolor.workoutlist;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.featureflag.FeatureFlagManager;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.workoutlist.dayparting.DaypartsTodayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field; nothing is resolved until injectMembers runs, so building
 * the injector only stores references.
 */
public final class WorkoutListActivity_MembersInjector implements MembersInjector<WorkoutListActivity> {
  private final Provider<WorkoutListPresenter> presenterProvider;

  private final Provider<DaypartsTodayPresenter> daypartPresenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<PayWall> payWallProvider;

  public WorkoutListActivity_MembersInjector(Provider<WorkoutListPresenter> presenterProvider,
      Provider<DaypartsTodayPresenter> daypartPresenterProvider,
      Provider<Navigator> navigatorProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<PayWall> payWallProvider) {
    this.presenterProvider = presenterProvider;
    this.daypartPresenterProvider = daypartPresenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.payWallProvider = payWallProvider;
  }

  /**
   * Equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<WorkoutListActivity> create(
      Provider<WorkoutListPresenter> presenterProvider,
      Provider<DaypartsTodayPresenter> daypartPresenterProvider,
      Provider<Navigator> navigatorProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<PayWall> payWallProvider) {
    return new WorkoutListActivity_MembersInjector(presenterProvider, daypartPresenterProvider, navigatorProvider, userRepositoryProvider, featureFlagManagerProvider, payWallProvider);
  }

  @Override
  public void injectMembers(WorkoutListActivity instance) {
    // Fields are set in a fixed order, presenter first and pay wall last; every provider is
    // queried on each call, so injecting the same activity twice assigns whatever the providers
    // return the second time.
    injectPresenter(instance, presenterProvider.get());
    injectDaypartPresenter(instance, daypartPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
    injectPayWall(instance, payWallProvider.get());
  }

  /**
   * Each static setter can be called on its own to set one field without touching the others, for
   * example to replace only the presenter.
   */
  public static void injectPresenter(WorkoutListActivity instance,
      WorkoutListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDaypartPresenter(WorkoutListActivity instance,
      DaypartsTodayPresenter daypartPresenter) {
    instance.daypartPresenter = daypartPresenter;
  }

  public static void injectNavigator(WorkoutListActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectUserRepository(WorkoutListActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectFeatureFlagManager(WorkoutListActivity instance,
      FeatureFlagManager featureFlagManager) {
    instance.featureFlagManager = featureFlagManager;
  }

  public static void injectPayWall(WorkoutListActivity instance, PayWall payWall) {
    instance.payWall = payWall;
  }
}
