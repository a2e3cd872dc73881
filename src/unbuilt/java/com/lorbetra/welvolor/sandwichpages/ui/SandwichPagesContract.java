/*
 * Pairs a View and a Presenter for the sandwich page screen. The View exposes rendering methods
 * (content, filters, errors), navigation targets and an analytics event. The Presenter exposes
 * lifecycle, content fetching by filter, tracing and screen-name resolution.
 */
package com.lorbetra.welvolor.sandwichpages.ui;

import com.lorbetra.welvolor.core.models.SandwichPage;
import com.lorbetra.welvolor.sandwichpages.models.CollectionUIModel;
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections;
import com.lorbetra.welvolor.sandwichpages.service.FiltersResponseApiModel;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum;

import java.util.List;

public interface SandwichPagesContract {
    interface View{
        void showErrorMessage();
        void showContent(List<? extends SandwichPageSections> contentList);
        void showFilters(List<FiltersResponseApiModel.Filter> filterList, long currCatSelected);

        void goToRecipeDetail(long recipeId, boolean isFromLibrary);

        void goToWorkoutDetail(long roadMapId);

        void goToCollectionDetails(CollectionUIModel collectionUIModel);
        void goToMusic(long categoryId, SandwichPage type);

        void goToSalesPage();
        void goToLatestWorkouts();

        /**
         * latestCategory is a boxed Long, so unlike the primitive currCatSelected it may be null.
         */
        void sendLandingEvent(Long latestCategory, long currCatSelected);
    }

    interface Presenter{
        /**
         * attach is the only Presenter method that receives a View. It also takes the page and a
         * long category id.
         */
        void attach(View view, SandwichPage pageForTracing, long categoryId);
        void detach();
        void fetchSandwichPageContent(String selectedFilter);
        TracingOfTimeNamingEnum getTracingName();
        void startTracing(String tracingName);
        void stopTracing(String tracingName);
        String resolveScreenName(long currentCategoryDrawerSelection);
    }
}
