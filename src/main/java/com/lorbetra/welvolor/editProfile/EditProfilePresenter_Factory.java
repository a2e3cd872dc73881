/*
 * Creates a new EditProfilePresenter on each get call by resolving all six held providers and
 * passing their values straight to the presenter's constructor. The static create method only
 * wraps the providers and resolves nothing. If a provider cannot supply its value, the failure
 * happens when get runs, not when the factory is wired.
 */
package com.lorbetra.welvolor.editProfile;

import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.filesupload.ProfileImageUploadRepository;
import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManager;
import com.lorbetra.welvolor.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  /**
   * Each provider field is final and set once in the constructor, in the same order the
   * presenter's constructor takes its arguments.
   */
  private final Provider<UserProfileManager> profileManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProfileImageUploadRepository> filesUploadRepositoryProvider;

  private final Provider<GoogleFitManager> googleFitManagerProvider;

  private final Provider<DayPartingStatus> dayPartingStatusProvider;

  private final Provider<SendEvent> sendEventProvider;

  public EditProfilePresenter_Factory(Provider<UserProfileManager> profileManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileImageUploadRepository> filesUploadRepositoryProvider,
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider, Provider<SendEvent> sendEventProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.filesUploadRepositoryProvider = filesUploadRepositoryProvider;
    this.googleFitManagerProvider = googleFitManagerProvider;
    this.dayPartingStatusProvider = dayPartingStatusProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // Arguments follow the order of EditProfilePresenter's constructor parameters. A new
    // dependency there needs a new provider field here, plus a matching argument in this class's
    // constructor, in create and in this call.
    return new EditProfilePresenter(profileManagerProvider.get(), userRepositoryProvider.get(), filesUploadRepositoryProvider.get(), googleFitManagerProvider.get(), dayPartingStatusProvider.get(), sendEventProvider.get());
  }

  public static Factory<EditProfilePresenter> create(
      Provider<UserProfileManager> profileManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ProfileImageUploadRepository> filesUploadRepositoryProvider,
      Provider<GoogleFitManager> googleFitManagerProvider,
      Provider<DayPartingStatus> dayPartingStatusProvider, Provider<SendEvent> sendEventProvider) {
    // The return type is the Factory interface, so callers depend only on get.
    return new EditProfilePresenter_Factory(profileManagerProvider, userRepositoryProvider, filesUploadRepositoryProvider, googleFitManagerProvider, dayPartingStatusProvider, sendEventProvider);
  }
}
