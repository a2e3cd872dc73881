/*
 * Builds EmailSignupStepsPresenter objects for Dagger from a SuperRepository provider. get()
 * resolves the repository and hands it to newInstance, which calls the constructor.
 */
package com.lorbetra.welvolor.signup;

import dagger.internal.Factory;

import com.lorbetra.welvolor.rx.repository.SuperRepository;

import javax.inject.Provider;

public final class EmailSignupStepsPresenter_Factory implements Factory<EmailSignupStepsPresenter> {
    private final Provider<SuperRepository> superRepositoryProvider;

    public EmailSignupStepsPresenter_Factory(Provider<SuperRepository> superRepositoryProvider) {
        this.superRepositoryProvider = superRepositoryProvider;
    }

    @Override
    public EmailSignupStepsPresenter get() {
        // Resolves the provider on every call, so each get() returns a newly constructed
        // presenter.
        return newInstance(superRepositoryProvider.get());
    }

    public static EmailSignupStepsPresenter_Factory create(Provider<SuperRepository> superRepositoryProvider) {
        return new EmailSignupStepsPresenter_Factory(superRepositoryProvider);
    }

    public static EmailSignupStepsPresenter newInstance(SuperRepository superRepository) {
        return new EmailSignupStepsPresenter(superRepository);
    }
}
