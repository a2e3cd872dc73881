/*
 * Builds view models for weight input, giving each one the current WeightValue plus three injected
 * collaborators. The WeightValue is not injected. It lives in a Kotlin notNull delegate and must
 * be set through setWeightValue before create is called, or reading it throws
 * IllegalStateException. create then finds a public constructor taking WeightValue,
 * GetAllEntriesUseCase, SendAppActionUseCase and SendEvent in that order. It invokes that
 * constructor with the value read at that moment.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.input;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.appactions.domain.SendAppActionUseCase;
import com.lorbetra.welvolor.ui.dailytracking.entity.WeightValue;

import java.lang.reflect.Constructor;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.Delegates;

public final class InputWeightVmFactory implements ViewModelProvider.Factory {
    /**
     * Property metadata for the delegate. Index 0 describes weightValue and is passed on every get
     * and set, which lets the delegate name the property in its error.
     */
    public static final KProperty<Object>[] delegatedProperties;
    private final GetAllEntriesUseCase getAllEntriesUseCase;
    private final SendAppActionUseCase sendAppActionUseCase;
    private final SendEvent sendEvent;
    private final ReadWriteProperty weightValueDelegate;

    static {
        // Names the property and its getter signature as they appear in this class.
        MutablePropertyReference1Impl weightValueProperty = new MutablePropertyReference1Impl(InputWeightVmFactory.class, "weightValue", "getWeightValue()Lcom/lorbetra/welvolor/ui/dailytracking/entity/WeightValue;", 0);
        Reflection.mutableProperty1(weightValueProperty);
        delegatedProperties = new KProperty[]{weightValueProperty};
    }

    @Inject
    public InputWeightVmFactory(GetAllEntriesUseCase getAllEntriesUseCase, SendAppActionUseCase sendAppActionUseCase, SendEvent sendEvent) {
        Intrinsics.checkNotNullParameter(getAllEntriesUseCase, "getAllEntriesUseCase");
        Intrinsics.checkNotNullParameter(sendAppActionUseCase, "sendAppActionUseCase");
        Intrinsics.checkNotNullParameter(sendEvent, "sendEvent");
        this.getAllEntriesUseCase = getAllEntriesUseCase;
        this.sendAppActionUseCase = sendAppActionUseCase;
        this.sendEvent = sendEvent;
        // Starts unset and holds the value until setWeightValue replaces it; nothing here resets
        // it to unset.
        this.weightValueDelegate = Delegates.INSTANCE.<WeightValue>notNull();
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public ViewModel create(Class cls, CreationExtras creationExtras) {
        return create(cls);
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        try {
            Constructor<T> constructor = cls.getConstructor(WeightValue.class, GetAllEntriesUseCase.class, SendAppActionUseCase.class, SendEvent.class);
            // getWeightValue is read when create runs, so a view model keeps the value current at
            // its creation. Later setWeightValue calls affect only view models built afterwards.
            return constructor.newInstance(getWeightValue(), this.getAllEntriesUseCase, this.sendAppActionUseCase, this.sendEvent);
        } catch (ReflectiveOperationException e) {
            // Missing constructors and constructor failures are rethrown unchanged as their
            // reflective exception types.
            throw sneakyThrow(e);
        }
    }

    /**
     * Throws IllegalStateException if no value has been set yet.
     */
    public final WeightValue getWeightValue() {
        return (WeightValue) this.weightValueDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * Rejects null, then stores the value; it can be called again to change what the next create
     * passes.
     */
    public final void setWeightValue(WeightValue weightValue) {
        Intrinsics.checkNotNullParameter(weightValue, "<set-?>");
        this.weightValueDelegate.setValue(this, delegatedProperties[0], weightValue);
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
