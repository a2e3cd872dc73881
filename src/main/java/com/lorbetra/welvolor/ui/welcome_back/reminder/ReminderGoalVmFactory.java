/*
 * Creates view models by reflection, passing its two injected dependencies to a public constructor
 * that takes exactly a UserRepository and a SendEvent, in that order. Any class requested from it
 * must declare such a constructor; otherwise getConstructor throws NoSuchMethodException, which is
 * rethrown unchanged.
 */
package com.lorbetra.welvolor.ui.welcome_back.reminder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.user.UserRepository;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderGoalVmFactory implements ViewModelProvider.Factory {
    private final UserRepository userRepository;
    private final SendEvent sendEvent;

    @Inject
    public ReminderGoalVmFactory(UserRepository userRepository,
            SendEvent sendEvent) {
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(sendEvent, "sendEvent");

        this.userRepository = userRepository;
        this.sendEvent = sendEvent;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // If the view model constructor itself throws, newInstance wraps that error in
            // InvocationTargetException, and that wrapper is what the caller sees.
            Object tView = modelClass.getConstructor(UserRepository.class, SendEvent.class)
                    .newInstance(userRepository, sendEvent);
            Intrinsics.checkNotNullExpressionValue(tView, "modelClass.getConstructo…serRepository, sendEvent)");
            return (T) tView;
        } catch (Throwable thrown) {
            // sneakyThrow always throws before returning, so this throw statement is never
            // reached; it only satisfies the return rules.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions unwrapped
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are not checked at run time, so this throws the original Throwable,
        // checked or not, without declaring it.
        throw (T) thrown;
    }
}
