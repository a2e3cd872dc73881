/*
 * Builds CollectionsProgramPresenter instances for Dagger in two steps. Four dependencies go
 * through the constructor, and then the SendEvent dependency is written into a field through the
 * presenter's members injector. Each get() call pulls a value from all five providers again, so
 * the providers' own scoping decides what is shared between presenters. The static create and
 * newInstance methods let other code build the factory, or a presenter, without a Provider
 * wrapper.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.program;

import dagger.internal.Factory;

import android.content.res.Resources;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailRepository;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class CollectionsProgramPresenter_Factory
    implements Factory<CollectionsProgramPresenter> {
  private final Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SendEvent> sendEventProvider;

  public CollectionsProgramPresenter_Factory(
      Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<SendEvent> sendEventProvider) {
    this.challengeDetailRepositoryProvider = challengeDetailRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public CollectionsProgramPresenter get() {
    // The constructor does not take SendEvent, so the presenter that newInstance returns still has
    // its sendEvent field unset.
    CollectionsProgramPresenter instance =
        newInstance(
            challengeDetailRepositoryProvider.get(),
            gsonProvider.get(),
            profileManagerProvider.get(),
            resourcesProvider.get());
    // This must run before the instance is returned. Without it, any presenter method that sends
    // an event would have no SendEvent.
    CollectionsProgramPresenter_MembersInjector.injectSendEvent(
        instance, sendEventProvider.get());
    return instance;
  }

  public static CollectionsProgramPresenter_Factory create(
      Provider<ChallengeDetailRepository> challengeDetailRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<ProfileManager> profileManagerProvider,
      Provider<Resources> resourcesProvider,
      Provider<SendEvent> sendEventProvider) {
    return new CollectionsProgramPresenter_Factory(
        challengeDetailRepositoryProvider,
        gsonProvider,
        profileManagerProvider,
        resourcesProvider,
        sendEventProvider);
  }

  /**
   * The arguments follow the constructor's order: repository, Gson, ProfileManager, Resources.
   */
  public static CollectionsProgramPresenter newInstance(
      ChallengeDetailRepository challengeDetailRepository,
      Gson gson,
      ProfileManager profileManager,
      Resources resources) {
    return new CollectionsProgramPresenter(
        challengeDetailRepository,
        gson,
        profileManager,
        resources);
  }
}
