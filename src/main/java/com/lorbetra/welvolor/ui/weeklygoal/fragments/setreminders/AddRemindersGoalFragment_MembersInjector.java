/*
 * Sets the presenter field of an AddRemindersGoalFragment through Dagger's MembersInjector
 * interface. It assigns the field directly, so that field must be visible within this package.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.setreminders;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddRemindersGoalFragment_MembersInjector
    implements MembersInjector<AddRemindersGoalFragment> {
  private final Provider<AddRemindersGoalPresenter> presenterProvider;

  public AddRemindersGoalFragment_MembersInjector(
      Provider<AddRemindersGoalPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddRemindersGoalFragment> create(
      Provider<AddRemindersGoalPresenter> presenterProvider) {
    return new AddRemindersGoalFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddRemindersGoalFragment instance) {
    // Each injection takes a presenter from the provider. That provider's binding decides whether
    // it is a new instance or a shared one.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AddRemindersGoalFragment instance, AddRemindersGoalPresenter presenter) {
    instance.presenter = presenter;
  }
}
