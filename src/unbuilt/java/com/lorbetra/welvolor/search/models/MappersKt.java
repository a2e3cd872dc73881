/*
 * Converts a GraphQL search response into SearchDomainModel items for the search screen. The list
 * overload walks the response items, picks a converter from each item's typename, and then keeps
 * one result per title. Each converter replaces missing fields with fallbacks: -1 for id and
 * duration, empty strings for text, and false for free. For collections, the item count and the
 * child resource type both come from the workout and song counts.
 */
package com.lorbetra.welvolor.search.models;

import cj.o_2;

import com.welvolor.lorbetra.apolloqraphql.fragment.PreviewCollectionFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.PreviewRecipeFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.PreviewSongFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.PreviewWorkoutFragment;
import com.welvolor.lorbetra.apolloqraphql.query.SearchQuery;
import com.lorbetra.welvolor.core.extentions.IntExtKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import nj.j_2;

public final class MappersKt {

  public static final List<SearchDomainModel> toDomainModel(
      final SearchQuery.Data data
  ) {
    final List<SearchDomainModel> searchResults = new ArrayList<>();
    // Results keep the order of the response items.
    for (final SearchQuery.SearchItem searchItem : data.search()) {
      SearchDomainModel model = null;

      switch (searchItem.typename) {
        case "WorkoutType":
          final PreviewWorkoutFragment workoutFragment = searchItem.fragments.getPreviewWorkoutFragment();
          if (workoutFragment != null) {
            model = toDomainModel(workoutFragment);
          }
          break;
        case "SongType":
          final PreviewSongFragment songFragment = searchItem.fragments.getPreviewSongFragment();
          if (songFragment != null) {
            model = toDomainModel(songFragment);
          }
          break;
        case "RecipeType":
          final PreviewRecipeFragment recipeFragment = searchItem.fragments.getPreviewRecipeFragment();
          if (recipeFragment != null) {
            model = toDomainModel(recipeFragment);
          }
          break;
        case "CollectionType":
          final PreviewCollectionFragment collectionFragment = searchItem.fragments.getPreviewCollectionFragment();
          if (collectionFragment != null) {
            model = toDomainModel(collectionFragment);
          }
          break;
        default:
          // An item with a typename outside the four handled ones is skipped and adds nothing to
          // the results.
          continue;
      }

      searchResults.add(model);
    }
    final List<SearchDomainModel> noDuplicatesSearchResults = o_2.p0(searchResults);

    // keeps only the first result for each title
    HashSet seen = new HashSet();
    final List<SearchDomainModel> distinctSearchResults = new ArrayList();

    for (final SearchDomainModel searchResult : noDuplicatesSearchResults) {
      // HashSet.add returns false for a title already seen, so later items with that title are
      // dropped. For example, a workout titled "Core" followed by a collection titled "Core" keeps
      // only the workout. Items with no title all map to "", so only the first of them survives.
      if (seen.add(searchResult.getTitle())) {
        distinctSearchResults.add(searchResult);
      }
    }

    return distinctSearchResults;
  }

  /**
   * The id string is parsed with Long.parseLong, so a non-numeric id throws NumberFormatException.
   * The resource key is set only when the fragment has one; otherwise the Workout keeps its
   * default key. A single item always has an item count of 0.
   */
  public static final SearchDomainModel toDomainModel(final PreviewWorkoutFragment fragment) {
    j_2.f(fragment, "<this>");
    final ResourceType.Workout workout = new ResourceType.Workout();
    if (fragment.resourceType != null) {
      workout.setKey(fragment.resourceType);
    }
    return new SearchDomainModel(
        fragment.id != null ? Long.parseLong(fragment.id) : -1,
        fragment.title != null ? fragment.title : "",
        fragment.image != null && fragment.image.thumb != null ? fragment.image.thumb : "",
        fragment.duration != null ? fragment.duration.intValue() : -1,
        0,
        workout,
        SearchResultItemType.SINGLE_ITEM,
        fragment.free != null ? fragment.free : false
    );
  }

  /**
   * The image uses squaredPicture first, then picture, then an empty string.
   */
  public static final SearchDomainModel toDomainModel(final PreviewSongFragment fragment) {
    j_2.f(fragment, "<this>");
    final ResourceType.Song song = new ResourceType.Song();
    if (fragment.resourceType != null) {
      song.setKey(fragment.resourceType);
    }
    return new SearchDomainModel(
        fragment.id != null ? Long.parseLong(fragment.id) : -1,
        fragment.title != null ? fragment.title : "",
        fragment.squaredPicture != null ? fragment.squaredPicture : (fragment.picture != null ? fragment.picture : ""),
        fragment.duration != null ? fragment.duration.intValue() : -1,
        0,
        song,
        SearchResultItemType.SINGLE_ITEM,
        fragment.free != null ? fragment.free : false
    );
  }

  /**
   * No resource key is copied for recipes, and duration is passed through unchanged when present.
   */
  public static final SearchDomainModel toDomainModel(
      final PreviewRecipeFragment fragment) {
    j_2.f(fragment, "<this>");
    return new SearchDomainModel(
        fragment.id != null ? Long.parseLong(fragment.id) : -1L,
        fragment.title != null ? fragment.title : "",
        fragment.picture1x1 != null ? fragment.picture1x1 : "",
        fragment.duration != null ? fragment.duration : -1,
        0,
        new ResourceType.Recipe(),
        SearchResultItemType.SINGLE_ITEM,
        fragment.free != null ? fragment.free : false
    );
  }

  /**
   * The collection's subtitle fills the title slot, duration is fixed at -1, free is fixed at
   * false, and the type is COLLECTION.
   */
  public static final SearchDomainModel toDomainModel(
      final PreviewCollectionFragment fragment
  ) {
    j_2.f(fragment, "<this>");
    j_2.c(fragment.workoutsCount);
    Number numItems;
    // A positive workoutsCount wins; otherwise songsCount is used. For example, 0 workouts and 12
    // songs give 12 items.
    if (fragment.workoutsCount > 0) {
      numItems = fragment.workoutsCount;
    } else {
      numItems = fragment.songsCount;
    }
    j_2.c(numItems);

    final ResourceType childrenResourceType = getResourceType(fragment);

    return new SearchDomainModel(
        fragment.id != null ? Long.parseLong(fragment.id) : -1,
        fragment.subtitle != null ? fragment.subtitle : "",
        fragment.image != null && fragment.image.square != null ? fragment.image.square : "",
        -1,
        numItems.intValue(),
        childrenResourceType,
        SearchResultItemType.COLLECTION,
        false
    );
  }

  /**
   * Songs are checked first. With songsCount 5 and workoutsCount 3 the child type is Meditation,
   * while the item count in the collection converter is 3 because that one prefers workouts.
   * Workout is chosen only when songs are not greater than 0 and workouts are; Unknowm is used
   * when neither count is.
   */
  private static final ResourceType getResourceType(
      final PreviewCollectionFragment fragment) {
    return IntExtKt.greaterThanIfNotNull(fragment.songsCount, 0)
        ? new ResourceType.Meditation()
        : (IntExtKt.greaterThanIfNotNull(fragment.workoutsCount, 0)
            ? new ResourceType.Workout() : new ResourceType.Unknowm());
  }
}
