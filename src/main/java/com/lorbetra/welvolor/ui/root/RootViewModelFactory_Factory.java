/*
 * Supplies RootViewModelFactory instances to the dependency graph. It holds one provider per
 * constructor dependency, and on each get it pulls a value from every provider and hands them to
 * newInstance. create is the static entry point that builds this factory from providers, while
 * newInstance builds a RootViewModelFactory directly from values already in hand. The provider
 * fields, the get arguments and the newInstance parameters all share one order, which matches the
 * RootViewModelFactory constructor.
 */
package com.lorbetra.welvolor.ui.root;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.deeplinks.domain.StoreTabNavigationDeepLinkActionUseCase;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.ui.dailyquiz.common.StopShowQuizNotificationsUseCase;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import javax.inject.Provider;

public final class RootViewModelFactory_Factory implements Factory<RootViewModelFactory> {
  /**
   * Providers are held rather than values, so each dependency is resolved afresh on every get
   * instead of once when this factory is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<ReservoirManager> reservoirManagerProvider;

  private final Provider<StopShowQuizNotificationsUseCase> stopShowQuizNotificationsUseCaseProvider;

  private final Provider<StoreTabNavigationDeepLinkActionUseCase> storeTabNavigationDeepLinkActionUseCaseProvider;

  private final Provider<SendEvent> sendEventProvider;

  private final Provider<Navigator> navigatorProvider;

  public RootViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ReservoirManager> reservoirManagerProvider,
      Provider<StopShowQuizNotificationsUseCase> stopShowQuizNotificationsUseCaseProvider,
      Provider<StoreTabNavigationDeepLinkActionUseCase> storeTabNavigationDeepLinkActionUseCaseProvider,
      Provider<SendEvent> sendEventProvider, Provider<Navigator> navigatorProvider) {
    this.contextProvider = contextProvider;
    this.userManagerProvider = userManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.reservoirManagerProvider = reservoirManagerProvider;
    this.stopShowQuizNotificationsUseCaseProvider = stopShowQuizNotificationsUseCaseProvider;
    this.storeTabNavigationDeepLinkActionUseCaseProvider = storeTabNavigationDeepLinkActionUseCaseProvider;
    this.sendEventProvider = sendEventProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Each call builds a new RootViewModelFactory, so its tab, section and quiz notification type
   * start unset and are not shared with earlier instances.
   */
  @Override
  public RootViewModelFactory get() {
    // Every argument here has a different type, so a misordered call would fail to compile rather
    // than pass a wrong value.
    return newInstance(contextProvider.get(), userManagerProvider.get(), profileManagerProvider.get(), reservoirManagerProvider.get(), stopShowQuizNotificationsUseCaseProvider.get(), storeTabNavigationDeepLinkActionUseCaseProvider.get(), sendEventProvider.get(), navigatorProvider.get());
  }

  /**
   * Returns a new holder of the given providers; no provider is read until get is called.
   */
  public static RootViewModelFactory_Factory create(Provider<Context> contextProvider,
      Provider<UserManager> userManagerProvider, Provider<ProfileManager> profileManagerProvider,
      Provider<ReservoirManager> reservoirManagerProvider,
      Provider<StopShowQuizNotificationsUseCase> stopShowQuizNotificationsUseCaseProvider,
      Provider<StoreTabNavigationDeepLinkActionUseCase> storeTabNavigationDeepLinkActionUseCaseProvider,
      Provider<SendEvent> sendEventProvider, Provider<Navigator> navigatorProvider) {
    return new RootViewModelFactory_Factory(contextProvider, userManagerProvider, profileManagerProvider, reservoirManagerProvider, stopShowQuizNotificationsUseCaseProvider, storeTabNavigationDeepLinkActionUseCaseProvider, sendEventProvider, navigatorProvider);
  }

  /**
   * Passes the values straight to the constructor without touching any provider, for callers that
   * already hold the dependencies.
   */
  public static RootViewModelFactory newInstance(Context context, UserManager userManager,
      ProfileManager profileManager, ReservoirManager reservoirManager,
      StopShowQuizNotificationsUseCase stopShowQuizNotificationsUseCase,
      StoreTabNavigationDeepLinkActionUseCase storeTabNavigationDeepLinkActionUseCase,
      SendEvent sendEvent, Navigator navigator) {
    return new RootViewModelFactory(context, userManager, profileManager, reservoirManager, stopShowQuizNotificationsUseCase, storeTabNavigationDeepLinkActionUseCase, sendEvent, navigator);
  }
}
