package com.lorbetra.welvolor.ui.weeklygoal.fragments.fitness_level;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.profile.apiclient.ProfileManager;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates Android ViewModels by reflection, giving every model the same ProfileManager and
 * SendEvent captured at construction. create looks up a public constructor taking exactly those
 * two types, invokes it and casts the result; the CreationExtras overload ignores the extras and
 * delegates. Any failure reaches the caller unchanged and unchecked.
 */
public final class FitnessLevelVmFactory implements ViewModelProvider.Factory {

    private final ProfileManager profileManager;

    private final SendEvent sendEvent;

    @Inject
    public FitnessLevelVmFactory(ProfileManager profileManager, SendEvent sendEvent) {
        Intrinsics.checkNotNullParameter(profileManager, "profileManager");
        Intrinsics.checkNotNullParameter(sendEvent, "sendEvent");
        this.profileManager = profileManager;
        this.sendEvent = sendEvent;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // This null check sits inside the try, so its exception also passes through rethrow
            // unchanged.
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // A model class without a public (ProfileManager, SendEvent) constructor makes
            // getConstructor throw NoSuchMethodException, which reaches the caller as is.
            Object newInstance = modelClass.getConstructor(ProfileManager.class, SendEvent.class).newInstance(this.profileManager, this.sendEvent);
            Intrinsics.checkNotNullExpressionValue(newInstance, "modelClass\n            .\u2026rofileManager, sendEvent)");
            return (T) newInstance;
        } catch (Throwable thrown) {
            // rethrow always throws internally, so this throw statement only ends the path and
            // never throws a value itself.
            throw rethrow(thrown);
        }
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public ViewModel create(Class cls, CreationExtras creationExtras) {
        return create(cls);
    }

    // Rethrows checked reflection exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
