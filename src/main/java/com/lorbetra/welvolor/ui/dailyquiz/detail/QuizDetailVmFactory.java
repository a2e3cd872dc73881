/*
 * Builds the quiz detail view model by reflection, passing it the quiz and the open-from flag held
 * here plus three injected services. The quiz sits in a Kotlin notNull delegate, so setQuiz must
 * run before create, because reading the quiz earlier throws. openFromWbf starts false. The static
 * delegatedProperties array supplies the property reference that every delegate get and set call
 * takes.
 */
package com.lorbetra.welvolor.ui.dailyquiz.detail;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.DayPartRepository;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.ui.dailyquiz.common.Quiz;
import com.lorbetra.welvolor.user.apiclient.UserManager;

import javax.inject.Inject;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class QuizDetailVmFactory implements ViewModelProvider.Factory {
    public static final KProperty<Object>[] delegatedProperties;

    private final DayPartRepository daypartRepository;
    private final UserManager userManager;
    private final SendEvent sendEvent;

    /**
     * A plain field that create reads directly; it stays false unless setOpenFromWbf is called.
     */
    private boolean openFromWbf;

    private final ReadWriteProperty<Object, Quiz> quizDelegate;

    @Inject
    public QuizDetailVmFactory(
            UserManager userManager,
            DayPartRepository daypartRepository,
            SendEvent sendEvent
    ) {
        this.userManager = userManager;
        this.daypartRepository = daypartRepository;
        this.sendEvent = sendEvent;
        // Delegates.notNull throws IllegalStateException on any read before the first write, so
        // getQuiz fails at once instead of yielding null.
        this.quizDelegate = Delegates.INSTANCE.notNull();
    }

    public final Quiz getQuiz() { return this.quizDelegate.getValue(this, QuizDetailVmFactory.delegatedProperties[0]); }

    public final void setQuiz(Quiz quiz) { this.quizDelegate.setValue(this, QuizDetailVmFactory.delegatedProperties[0], quiz); }

    public final boolean getOpenFromWbf() { return this.openFromWbf; }

    public final void setOpenFromWbf(boolean openFromWbf) { this.openFromWbf = openFromWbf; }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // getConstructor finds only a public constructor taking exactly (Quiz, boolean,
            // UserManager, DayPartRepository, SendEvent) in this order; a ViewModel class without
            // one fails here with NoSuchMethodException.
            return modelClass.getConstructor(com.lorbetra.welvolor.ui.dailyquiz.common.Quiz.class, boolean.class, com.lorbetra.welvolor.user.apiclient.UserManager.class, com.lorbetra.welvolor.DayPartRepository.class, com.lorbetra.welvolor.analytics.SendEvent.class).newInstance(this.getQuiz(), this.openFromWbf, this.userManager, this.daypartRepository, this.sendEvent);
        } catch (Throwable e) {
            // Failures are rethrown as they are, including a constructor's own exception wrapped
            // in InvocationTargetException, not converted to RuntimeException.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any exception, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        KProperty[] properties = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(QuizDetailVmFactory.class, "quiz", "getQuiz()Lcom/lorbetra/welvolor/ui/dailyquiz/common/Quiz;", 0))};
        delegatedProperties = properties;
    }
}
