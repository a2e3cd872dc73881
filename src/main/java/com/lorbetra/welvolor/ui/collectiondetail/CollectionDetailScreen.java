/*
 * Contract a collection-detail view implements. It shows the item list, collection details and
 * errors, shares a collection, opens music, workout detail, a trailer or the sales page, and hides
 * progress.
 */
package com.lorbetra.welvolor.ui.collectiondetail;

import com.lorbetra.welvolor.ui.common.SingleResourceUIModel;

import java.util.List;

public interface CollectionDetailScreen {
  interface View {
    void setItemsList(List<SingleResourceUIModel> items);

    void setCollectionDetails(CollectionDetailUIModel collectionDetails);

    void showErrorMessage();

    void shareCollection(long sharedId, String sharedType, String title, String description, boolean listed, String image, String resourceType);

    void goToMusic(long musicId, long listItemId, String collectionTitle);

    /**
     * policyId is a boxed Long, so it may be null, unlike workoutId.
     */
    void goToWorkoutDetail(long workoutId, Long policyId);

    void goToTrailer(String trailerUrl);

    void showSalesPage();

    void hideProgressbar();
  }
}
