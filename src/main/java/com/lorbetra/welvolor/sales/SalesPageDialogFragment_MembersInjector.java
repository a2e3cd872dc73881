/*
 * Fills the navigator, presenter and salesContentProvider fields of an existing
 * SalesPageDialogFragment rather than constructing it. injectMembers takes one value from each
 * provider and writes it through three static setters that assign the fragment's fields directly,
 * so those fields must stay visible within this package. Calling injectMembers again replaces all
 * three fields with whatever the providers return at that moment.
 */
package com.lorbetra.welvolor.sales;

import com.lorbetra.welvolor.core.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SalesPageDialogFragment_MembersInjector implements MembersInjector<SalesPageDialogFragment> {
    private final Provider<SalesDialogPresenter> presenterProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<SalesContentProvider> salesContentProvider;

    /**
     * Parameter order is navigator, presenter, content provider, which differs from the field
     * declaration order; create forwards its arguments in this same order.
     */
    public SalesPageDialogFragment_MembersInjector(Provider<Navigator> navigatorProvider,
                                                   Provider<SalesDialogPresenter> presenter,
                                                   Provider<SalesContentProvider> salesContentProvider) {
        this.navigatorProvider = navigatorProvider;
        this.presenterProvider = presenter;
        this.salesContentProvider = salesContentProvider;
    }

    @Override
    public void injectMembers(SalesPageDialogFragment instance) {
        // Fields are set in the order navigator, presenter, content provider; a provider that
        // throws leaves the later fields unassigned.
        injectNavigator(instance, navigatorProvider.get());
        injectPresenter(instance, presenterProvider.get());
        injectSalesContentProvider(instance, salesContentProvider.get());
    }

    public static MembersInjector<SalesPageDialogFragment> create(Provider<Navigator> navigatorProvider,
                                                                  Provider<SalesDialogPresenter> presenterProvider,
                                                                  Provider<SalesContentProvider> salesContentProvider) {
        return new SalesPageDialogFragment_MembersInjector(navigatorProvider, presenterProvider, salesContentProvider);
    }

    public static void injectNavigator(SalesPageDialogFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(SalesPageDialogFragment instance, SalesDialogPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSalesContentProvider(SalesPageDialogFragment instance,
                                                  SalesContentProvider salesContentProvider) {
        instance.salesContentProvider = salesContentProvider;
    }
}
