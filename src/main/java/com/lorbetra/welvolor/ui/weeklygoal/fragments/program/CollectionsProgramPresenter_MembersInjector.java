/*
 * Writes a SendEvent into the sendEvent field of a CollectionsProgramPresenter that already
 * exists. The presenter's factory reuses the static injectSendEvent right after it calls the
 * constructor.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.program;

import com.lorbetra.welvolor.analytics.SendEvent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionsProgramPresenter_MembersInjector
    implements MembersInjector<CollectionsProgramPresenter> {
  private final Provider<SendEvent> sendEventProvider;

  public CollectionsProgramPresenter_MembersInjector(Provider<SendEvent> sendEventProvider) {
    this.sendEventProvider = sendEventProvider;
  }

  public static MembersInjector<CollectionsProgramPresenter> create(
      Provider<SendEvent> sendEventProvider) {
    return new CollectionsProgramPresenter_MembersInjector(sendEventProvider);
  }

  @Override
  public void injectMembers(CollectionsProgramPresenter instance) {
    // A new value is fetched from the provider on every call, so injecting the same presenter
    // twice replaces its previous SendEvent.
    injectSendEvent(instance, sendEventProvider.get());
  }

  public static void injectSendEvent(CollectionsProgramPresenter instance, SendEvent sendEvent) {
    instance.sendEvent = sendEvent;
  }
}
