/*
 * Declares the explore screen's view and presenter roles: an attached presenter handles category
 * taps and drives the view's visibility changes and navigation to a page by id.
 */
package com.lorbetra.welvolor.ui.home.explore;

public interface ExploreContract {

    interface View {

        void updateSearchBarVisibility(boolean isVisible);

        void updateMeditationButtonVisibility(boolean isVisible);

        void goToSandwichPage(long id);
    }

    interface Presenter {
        void attach(View view);
        void detach();
        void sleepClicked();
        void musicForFocusClicked();
        void meditationClicked();
        void exerciseClicked();
        void nutritionClicked();
    }
}
