/*
 * Creates view models by reflection, calling a public constructor that takes ProfileManager,
 * UserRepository and TracingOfTimeTracker and passing in the three dependencies injected into this
 * factory. Any view model class requested through it must declare exactly that constructor, with
 * the parameters in that order.
 */
package com.lorbetra.welvolor.settings.account;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.user.UserRepository;

import javax.inject.Inject;

public final class AccountSettingsVmFactory implements ViewModelProvider.Factory {
  private final ProfileManager profileManager;

  private final UserRepository userRepository;

  private final TracingOfTimeTracker tracingOfTimeTracker;

  @Inject
  public AccountSettingsVmFactory(
      ProfileManager profileManager, UserRepository userRepository, TracingOfTimeTracker tracingOfTimeTracker) {
    this.profileManager = profileManager;
    this.userRepository = userRepository;
    this.tracingOfTimeTracker = tracingOfTimeTracker;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    try {
      // getConstructor finds only public constructors, so a missing one throws
      // NoSuchMethodException. An exception thrown inside the constructor arrives wrapped in
      // InvocationTargetException, and both are rethrown as they are.
      return modelClass.getConstructor(ProfileManager.class, UserRepository.class, TracingOfTimeTracker.class)
          .newInstance(this.profileManager, this.userRepository, this.tracingOfTimeTracker);
    } catch (Throwable thrown) {
      // sneakyThrow never returns; the throw keyword only lets this branch end without a return
      // value.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked reflection exceptions unchanged, without wrapping them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
