/*
 * Builds the recommended-for-you view model by reflection. It passes the chosen FeelingType
 * together with five injected collaborators: the recommendations use case, the paywall, the time
 * tracker, the event sender and the resource provider. The feeling type lives in a Kotlin notNull
 * delegate, so setFeelingType must run before create, because reading it earlier throws. The
 * static delegatedProperties array holds the one property reference passed to the delegate on
 * every get and set.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.FeelingType;
import com.lorbetra.welvolor.ui.dailyquiz.recommended.domain.GetRecommendedUseCase;

import javax.inject.Inject;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class RecommendedForYouVmFactory implements ViewModelProvider.Factory {
    public static final KProperty<Object>[] delegatedProperties;

    private final GetRecommendedUseCase getRecommendedUseCase;
    private final PayWall payWall;
    private final TracingOfTimeTracker tracingOfTimeTracker;
    private final SendEvent sendEvent;
    private final ResourceProvider resourceProvider;

    private final ReadWriteProperty<Object, FeelingType> feelingTypeDelegate;

    @Inject
    public RecommendedForYouVmFactory(
            GetRecommendedUseCase getRecommendedUseCase,
            PayWall payWall,
            TracingOfTimeTracker tracingOfTimeTracker,
            SendEvent sendEvent,
            ResourceProvider resourceProvider
    ) {
        this.getRecommendedUseCase = getRecommendedUseCase;
        this.payWall = payWall;
        this.tracingOfTimeTracker = tracingOfTimeTracker;
        this.sendEvent = sendEvent;
        this.resourceProvider = resourceProvider;

        this.feelingTypeDelegate = Delegates.INSTANCE.notNull();
    }

    public final FeelingType getFeelingType() { return this.feelingTypeDelegate.getValue(this, RecommendedForYouVmFactory.delegatedProperties[0]); }

    public final void setFeelingType(FeelingType feelingType) {
        this.feelingTypeDelegate.setValue(this, RecommendedForYouVmFactory.delegatedProperties[0], feelingType);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // getConstructor finds only a public constructor with exactly these six parameter
            // types in this order; a ViewModel class without one makes create fail with
            // NoSuchMethodException.
            return modelClass.getConstructor(
                    com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.FeelingType.class,
                    com.lorbetra.welvolor.ui.dailyquiz.recommended.domain.GetRecommendedUseCase.class,
                    com.lorbetra.welvolor.paywall.PayWall.class,
                    com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker.class,
                    com.lorbetra.welvolor.analytics.SendEvent.class,
                    com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider.class
            ).newInstance(this.getFeelingType(), this.getRecommendedUseCase, this.payWall, this.tracingOfTimeTracker, this.sendEvent, this.resourceProvider);
        } catch (Throwable e) {
            // Reflection failures, such as a missing constructor or an InvocationTargetException
            // wrapping a constructor's own exception, propagate as thrown, without a
            // RuntimeException wrapper.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any exception, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased and is taken to be RuntimeException at the call site, no
        // checked-exception declaration is needed. The RuntimeException return type lets callers
        // write throw sneakyThrow(e), so their method still ends in a throw.
        throw (T) thrown;
    }

    static {
        // Built once when the class loads and shared by every instance; it refers to the
        // feelingType property through its getter's name and descriptor.
        KProperty[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(RecommendedForYouVmFactory.class, "feelingType", "getFeelingType()Lcom/lorbetra/welvolor/ui/dailyquiz/howfeeltoday/FeelingType;", 0))};
        delegatedProperties = properties;
    }
}
