/*
 * Creates view models by reflection, passing the injected quiz use case to each.
 */
package com.lorbetra.welvolor.ui.welcome_back;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.ui.dailyquiz.common.GetQuizUseCase;

import javax.inject.Inject;

public final class WelcomeBackActivityVmFactory implements ViewModelProvider.Factory {

    private final GetQuizUseCase getQuizUseCase;

    @Inject
    public WelcomeBackActivityVmFactory(GetQuizUseCase getQuizUseCase) {
        this.getQuizUseCase = getQuizUseCase;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            return modelClass.cast(
                    modelClass.getConstructor(GetQuizUseCase.class)
                            .newInstance(getQuizUseCase));
        } catch (ReflectiveOperationException e) {
            // sneakyThrow never returns; the throw only ends this path so the method compiles
            // without a return.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked reflection exception as it is, without wrapping it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
