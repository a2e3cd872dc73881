/*
 * Fills the presenter, navigator and localeUpdater fields of an EditProfileActivity that already
 * exists. injectMembers takes one value from each of the three providers and hands it to the
 * matching static inject method, which writes a single field. Those static methods can also be
 * called on their own to set just one field.
 */
package com.lorbetra.welvolor.editProfile;

import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.core.utils.LocaleUpdater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<EditProfilePresenter> presenterProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LocaleUpdater> localeUpdaterProvider;

  public EditProfileActivity_MembersInjector(Provider<EditProfilePresenter> presenterProvider,
      Provider<Navigator> navigatorProvider, Provider<LocaleUpdater> localeUpdaterProvider) {
    this.presenterProvider = presenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.localeUpdaterProvider = localeUpdaterProvider;
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<EditProfilePresenter> presenterProvider, Provider<Navigator> navigatorProvider,
      Provider<LocaleUpdater> localeUpdaterProvider) {
    return new EditProfileActivity_MembersInjector(presenterProvider, navigatorProvider, localeUpdaterProvider);
  }

  @Override
  public void injectMembers(EditProfileActivity instance) {
    // Each provider is queried once per call, so calling injectMembers again replaces all three
    // fields with whatever the providers return at that time.
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectLocaleUpdater(instance, localeUpdaterProvider.get());
  }

  public static void injectPresenter(EditProfileActivity instance,
      EditProfilePresenter presenter) {
    // Assigning the field directly requires presenter, navigator and localeUpdater to be
    // non-private fields of EditProfileActivity.
    instance.presenter = presenter;
  }

  public static void injectNavigator(EditProfileActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectLocaleUpdater(EditProfileActivity instance,
      LocaleUpdater localeUpdater) {
    instance.localeUpdater = localeUpdater;
  }
}
