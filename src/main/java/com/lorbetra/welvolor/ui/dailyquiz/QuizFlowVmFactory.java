/*
 * Builds view models for the daily quiz flow by reflection, handing each one the repository and
 * event sender this factory received at injection.
 */
package com.lorbetra.welvolor.ui.dailyquiz;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.ui.dailyquiz.common.QuizRepository;

import javax.inject.Inject;

public final class QuizFlowVmFactory implements ViewModelProvider.Factory {
    private final QuizRepository quizRepository;
    private final SendEvent sendEvent;

    @Inject
    public QuizFlowVmFactory(QuizRepository quizRepository, SendEvent sendEvent) {
        this.quizRepository = quizRepository;
        this.sendEvent = sendEvent;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // The requested class needs a public constructor taking exactly a QuizRepository and a
            // SendEvent, or getConstructor throws NoSuchMethodException. A constructor that throws
            // arrives wrapped in InvocationTargetException.
            return modelClass.getConstructor(QuizRepository.class, SendEvent.class)
                    .newInstance(quizRepository, sendEvent);
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler, since sneakyThrow never returns
            // normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows reflection failures unchanged, without wrapping checked exceptions.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
