/*
 * Creates view models by reflection. It looks up a public constructor taking exactly one SendEvent
 * and calls it with the SendEvent injected into this factory. Reflection failures are rethrown
 * unwrapped, without being declared.
 */
package com.lorbetra.welvolor.ui.welcome_back.goals;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.analytics.SendEvent;

import java.lang.reflect.Constructor;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentGoalsVmFactory implements ViewModelProvider.Factory {
    private final SendEvent sendEvent;

    @Inject
    public CurrentGoalsVmFactory(SendEvent sendEvent) {
        Intrinsics.checkNotNullParameter(sendEvent, "sendEvent");
        this.sendEvent = sendEvent;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        try {
            Intrinsics.checkNotNullParameter(cls, "modelClass");
            // getConstructor sees only public constructors. A class without a public SendEvent
            // constructor fails here with NoSuchMethodException.
            Constructor<T> constructor = cls.getConstructor(new Class[]{SendEvent.class});
            // If the constructor itself throws, that exception arrives wrapped in
            // InvocationTargetException.
            Object newInstance = constructor.newInstance(new Object[]{this.sendEvent});
            Intrinsics.checkNotNullExpressionValue(newInstance, "modelClass.getConstructo\u2026 ).newInstance(sendEvent)");
            return (T) newInstance;
        } catch (ReflectiveOperationException e) {
            // sneakyThrow always throws, so the throw here never executes. It only satisfies the
            // compiler that the method ends.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception passes through unchanged
        // without a throws clause.
        throw (T) thrown;
    }
}
