/*
 * Defines how a screen pairs with its presenter. The presenter holds one view at a time, and the
 * view supplies its layout id and the sales-page navigation calls.
 */
package com.lorbetra.welvolor.ui;

public interface BaseContract {

    interface Presenter<V extends BaseContract.View> {
        void attachView(V view);
        void detachView();
        V getView();
    }

    interface View {
        int getContentLayout();
        BaseContract.Presenter getPresenter();

        void goToSalesPage();
        void goToSalesPage(String origin);
        void goToSalesPage(final String origin, final boolean close, final Class<?> redirect);
    }

}
