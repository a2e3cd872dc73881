/*
 * Builds view models for the goal weight screen by handing each one the five collaborators this
 * factory received through injection. create looks up a public constructor on the requested class
 * that takes ProfileManager, UserRepository, SendAppActionUseCase, ResourceProvider and SendEvent
 * in that order, then calls it. Every view model built by one factory shares the same collaborator
 * instances held in its fields.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.goalweight;


import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;
import com.lorbetra.welvolor.user.UserRepository;

import java.lang.reflect.Constructor;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class GoalWeightVmFactory implements ViewModelProvider.Factory {
    private final ProfileManager profileManager;
    private final ResourceProvider resourceProvider;
    private final SendAppActionUseCase sendAppActionUseCase;
    private final SendEvent sendEvent;
    private final UserRepository userRepository;

    @Inject
    public GoalWeightVmFactory(ProfileManager profileManager, UserRepository userRepository, SendAppActionUseCase sendAppActionUseCase, ResourceProvider resourceProvider, SendEvent sendEvent) {
        // Every dependency is checked before any field is set, so a null fails construction here
        // rather than in a later create call.
        Intrinsics.checkNotNullParameter(profileManager, "profileManager");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        Intrinsics.checkNotNullParameter(sendAppActionUseCase, "sendAppActionUseCase");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(sendEvent, "sendEvent");
        this.profileManager = profileManager;
        this.userRepository = userRepository;
        this.sendAppActionUseCase = sendAppActionUseCase;
        this.resourceProvider = resourceProvider;
        this.sendEvent = sendEvent;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public ViewModel create(Class cls, CreationExtras creationExtras) {
        // CreationExtras are ignored, so both entry points build the view model the same way.
        return create(cls);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        try {
            // getConstructor finds only a public constructor whose parameter types match exactly
            // and in this order. A class without one raises NoSuchMethodException.
            Constructor<T> constructor = cls.getConstructor(ProfileManager.class, UserRepository.class, SendAppActionUseCase.class, ResourceProvider.class, SendEvent.class);
            return (T) constructor.newInstance(this.profileManager, this.userRepository, this.sendAppActionUseCase, this.resourceProvider, this.sendEvent);
        } catch (ReflectiveOperationException e) {
            // Reflection failures leave unchanged, including InvocationTargetException when the
            // constructor itself throws. The throw keyword only satisfies the compiler, since
            // sneakyThrow never returns.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
