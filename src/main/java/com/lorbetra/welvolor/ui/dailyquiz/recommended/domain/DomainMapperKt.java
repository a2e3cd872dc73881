package com.lorbetra.welvolor.ui.dailyquiz.recommended.domain;

import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedEnergizedItemsQuery;
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedPositiveItemsEnglishQuery;
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedPositiveItemsNonEnglishQuery;
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedRelaxedItemsEnglishQuery;
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedRelaxedItemsNonEnglishQuery;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DomainMapperKt {
   /**
    * Energized query: songs come from musicForFocusRandom and workouts from
    * workoutsByAdvancedFiltersRandom.
    */
   public static final List<RecommendedDomainEntity> toDomainEntity(RecommendedEnergizedItemsQuery.Data data) {
      Iterable<RecommendedEnergizedItemsQuery.WorkoutsByAdvancedFiltersRandom> workouts = data.workoutsByAdvancedFiltersRandom;
      List<RecommendedDomainEntity> workoutItems;
      // A null workout list is treated as no workouts, so the result holds only the songs.
      if (workouts != null) {
         // collectionSizeOrDefault takes the size when the Iterable is a Collection and 10
         // otherwise, so the list is presized to the expected count.
         workoutItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workouts, 10));
         for (RecommendedEnergizedItemsQuery.WorkoutsByAdvancedFiltersRandom it : workouts) {
            workoutItems.add(toRecommendedDomain(it.fragments.workoutFragment));
         }
      } else {
         workoutItems = CollectionsKt.emptyList();
      }

      Iterable<RecommendedEnergizedItemsQuery.MusicForFocusRandom> songs = data.musicForFocusRandom;
      // Unlike the workouts, the song list gets no null check: it must be non-null, or iterating
      // it throws NullPointerException.
      List<RecommendedDomainEntity> songItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(songs, 10));
      for (RecommendedEnergizedItemsQuery.MusicForFocusRandom it : songs) {
         songItems.add(toRecommendedDomain(it.fragments.songFragment));
      }

      // songs come first, workouts after them
      return CollectionsKt.plus(songItems, workoutItems);
   }

   /**
    * Maps one song fragment to the domain entity and substitutes a default for every null field:
    * "" for strings, 0 for id and duration, and FALSE for free.
    */
   public static final RecommendedDomainEntity toRecommendedDomain(SongFragment fragment) {
      String rawId = fragment.id;
      // The id arrives as a string and is parsed as a decimal long, so "42" becomes 42L; a
      // non-numeric or out-of-range string throws NumberFormatException.
      long id = rawId != null ? Long.parseLong(rawId) : 0L;
      String squaredPicture = fragment.squaredPicture == null ? "" : fragment.squaredPicture;
      String title = fragment.title == null ? "" : fragment.title;
      Integer duration = fragment.duration == null ? Integer.valueOf(0) : fragment.duration;
      ResourceType.Companion companion = ResourceType.Companion;
      String resourceType = fragment.resourceType;
      // A null resource type is passed on as "", so ResourceType.of always receives a non-null
      // string.
      ResourceType resType = companion.of(resourceType == null ? "" : resourceType);
      String description = fragment.description == null ? "" : fragment.description;
      Boolean free = fragment.free == null ? Boolean.FALSE : fragment.free;
      // Arguments follow the constructor order (id, picture, title, type, duration, description,
      // free), which differs from the order the fields are read above.
      return new RecommendedDomainEntity(id, squaredPicture, title, resType, duration, description, free);
   }

   /**
    * Positive English query: songs come from meditationRandom instead of musicForFocusRandom, and
    * the workout handling matches the energized overload.
    */
   public static final List<RecommendedDomainEntity> toDomainEntity(RecommendedPositiveItemsEnglishQuery.Data data) {
      Iterable<RecommendedPositiveItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom> workouts = data.workoutsByAdvancedFiltersRandom;
      List<RecommendedDomainEntity> workoutItems;
      if (workouts != null) {
         workoutItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workouts, 10));
         for (RecommendedPositiveItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom it : workouts) {
            workoutItems.add(toRecommendedDomain(it.fragments.workoutFragment));
         }
      } else {
         workoutItems = CollectionsKt.emptyList();
      }

      Iterable<RecommendedPositiveItemsEnglishQuery.MeditationRandom> songs = data.meditationRandom;
      List<RecommendedDomainEntity> songItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(songs, 10));
      for (RecommendedPositiveItemsEnglishQuery.MeditationRandom it : songs) {
         songItems.add(toRecommendedDomain(it.fragments.songFragment));
      }

      // plus builds a new list: with 2 songs and 3 workouts the result has 5 entries, with songs
      // at indexes 0–1 and workouts at 2–4.
      return CollectionsKt.plus(songItems, workoutItems);
   }

   /**
    * Applies the same defaults as the song overload, but the picture comes from the nested image's
    * square field rather than a top-level field.
    */
   public static final RecommendedDomainEntity toRecommendedDomain(WorkoutFragment fragment) {
      String rawId = fragment.id;
      long id = rawId != null ? Long.parseLong(rawId) : 0L;
      WorkoutFragment.Image image = fragment.image;
      String squaredPicture;
      // The assignment inside the condition reads image.square once; a missing image and a null
      // square both fall back to "".
      if (image == null || (squaredPicture = image.square) == null) {
         squaredPicture = "";
      }
      String title = fragment.title == null ? "" : fragment.title;
      Integer duration = fragment.duration == null ? Integer.valueOf(0) : fragment.duration;
      ResourceType.Companion companion = ResourceType.Companion;
      String resourceType = fragment.resourceType;
      ResourceType resType = companion.of(resourceType == null ? "" : resourceType);
      String description = fragment.description == null ? "" : fragment.description;
      Boolean free = fragment.free == null ? Boolean.FALSE : fragment.free;
      return new RecommendedDomainEntity(id, squaredPicture, title, resType, duration, description, free);
   }

   /**
    * Positive non-English query: same shape as the energized overload, with songs from
    * musicForFocusRandom.
    */
   public static final List<RecommendedDomainEntity> toDomainEntity(RecommendedPositiveItemsNonEnglishQuery.Data data) {
      Iterable<RecommendedPositiveItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom> workouts = data.workoutsByAdvancedFiltersRandom;
      List<RecommendedDomainEntity> workoutItems;
      if (workouts != null) {
         workoutItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workouts, 10));
         for (RecommendedPositiveItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom it : workouts) {
            workoutItems.add(toRecommendedDomain(it.fragments.workoutFragment));
         }
      } else {
         workoutItems = CollectionsKt.emptyList();
      }

      Iterable<RecommendedPositiveItemsNonEnglishQuery.MusicForFocusRandom> songs = data.musicForFocusRandom;
      List<RecommendedDomainEntity> songItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(songs, 10));
      for (RecommendedPositiveItemsNonEnglishQuery.MusicForFocusRandom it : songs) {
         songItems.add(toRecommendedDomain(it.fragments.songFragment));
      }

      return CollectionsKt.plus(songItems, workoutItems);
   }

   /**
    * Relaxed English query: songs come from meditationRandom. Songs are mapped before workouts
    * here, unlike the overloads above, but the returned order is the same.
    */
   public static final List<RecommendedDomainEntity> toDomainEntity(RecommendedRelaxedItemsEnglishQuery.Data data) {
      Iterable<RecommendedRelaxedItemsEnglishQuery.MeditationRandom> songs = data.meditationRandom;
      List<RecommendedDomainEntity> songItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(songs, 10));
      for (RecommendedRelaxedItemsEnglishQuery.MeditationRandom it : songs) {
         songItems.add(toRecommendedDomain(it.fragments.songFragment));
      }

      Iterable<RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom> workouts = data.workoutsByAdvancedFiltersRandom;
      List<RecommendedDomainEntity> workoutItems;
      if (workouts != null) {
         workoutItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workouts, 10));
         for (RecommendedRelaxedItemsEnglishQuery.WorkoutsByAdvancedFiltersRandom it : workouts) {
            workoutItems.add(toRecommendedDomain(it.fragments.workoutFragment));
         }
      } else {
         workoutItems = CollectionsKt.emptyList();
      }

      // Joined in the same order as the other overloads, so callers see one layout for all five
      // queries.
      return CollectionsKt.plus(songItems, workoutItems);
   }

   /**
    * Relaxed non-English query: songs come from musicForFocusRandom and are mapped before
    * workouts, as in the relaxed English overload.
    */
   public static final List<RecommendedDomainEntity> toDomainEntity(RecommendedRelaxedItemsNonEnglishQuery.Data data) {
      Iterable<RecommendedRelaxedItemsNonEnglishQuery.MusicForFocusRandom> songs = data.musicForFocusRandom;
      List<RecommendedDomainEntity> songItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(songs, 10));
      for (RecommendedRelaxedItemsNonEnglishQuery.MusicForFocusRandom it : songs) {
         songItems.add(toRecommendedDomain(it.fragments.songFragment));
      }

      Iterable<RecommendedRelaxedItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom> workouts = data.workoutsByAdvancedFiltersRandom;
      List<RecommendedDomainEntity> workoutItems;
      if (workouts != null) {
         workoutItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(workouts, 10));
         for (RecommendedRelaxedItemsNonEnglishQuery.WorkoutsByAdvancedFiltersRandom it : workouts) {
            workoutItems.add(toRecommendedDomain(it.fragments.workoutFragment));
         }
      } else {
         workoutItems = CollectionsKt.emptyList();
      }

      return CollectionsKt.plus(songItems, workoutItems);
   }
}
