/*
 * Builds view models whose public constructor takes a UserRepository, a ProfileManager and a
 * SendEvent, in that order. The three dependencies are checked for null once at construction and
 * reused for every view model created. The reflective lookup and invocation failures are rethrown
 * unchanged.
 */
package com.lorbetra.welvolor.ui.welcome_back.welcome;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.user.UserRepository;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Inject;

public final class WelcomeBackVmFactory implements ViewModelProvider.Factory {
    private final ProfileManager profileManager;
    private final SendEvent sendEvent;
    private final UserRepository userRepository;

    @Inject
    public WelcomeBackVmFactory(UserRepository userRepository, ProfileManager profileManager, SendEvent sendEvent) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(profileManager, "profileManager");
        Intrinsics.checkNotNullParameter(sendEvent, "sendEvent");
        this.userRepository = userRepository;
        this.profileManager = profileManager;
        this.sendEvent = sendEvent;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // The model class must declare a public constructor with exactly these three parameter
            // types in this order; otherwise getConstructor throws NoSuchMethodException and no
            // fallback is tried.
            T newInstance = modelClass.getConstructor(UserRepository.class, ProfileManager.class, SendEvent.class).newInstance(this.userRepository, this.profileManager, this.sendEvent);
            Intrinsics.checkNotNullExpressionValue(newInstance, "modelClass.getConstructo…rofileManager, sendEvent)");
            return newInstance;
        } catch (Throwable thrown) {
            // Any throwable, including checked reflection exceptions such as NoSuchMethodException
            // or InvocationTargetException, leaves unwrapped even though create declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
