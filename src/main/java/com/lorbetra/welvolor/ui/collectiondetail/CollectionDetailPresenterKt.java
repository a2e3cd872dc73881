/*
 * Maps resource and collection types to content-type keys. getContentType turns a model's resource
 * type into a key: Workout gives the Workout key, Song gives the Music key, and anything else
 * gives the Unknown key. The two collection mappers compare a string, ignoring case, against the
 * current or the old-style collection keys.
 */
package com.lorbetra.welvolor.ui.collectiondetail;

import com.lorbetra.welvolor.core.models.ContentType;
import com.lorbetra.welvolor.ui.common.SingleResourceUIModel;

import kotlin.text.StringsKt;

public final class CollectionDetailPresenterKt {
  public static final String getContentType(SingleResourceUIModel model) {
    ContentType enumContentType;
    // Switching on a null resource type throws NullPointerException, as for any enum switch.
    switch (model.getResourceType()) {
      case Workout:
        enumContentType = ContentType.Workout;
        break;
      case Song:
        enumContentType = ContentType.Music;
        break;
      default:
        enumContentType = ContentType.Unknown;
        break;
    }

    return enumContentType.getKey();
  }

  public static final String getContentTypeFromCollectionResource(String resourceType) {
    if (StringsKt.equals(resourceType, ContentType.WorkoutCollection.getKey(), true)) {
      return ContentType.Workout.getKey();
    } else {
      // Song and meditation collections both map to the Music key; any other string, including an
      // empty one, yields "".
      return !StringsKt.equals(resourceType, ContentType.SongCollection.getKey(), true) && !StringsKt.equals(resourceType, ContentType.MeditationCollection.getKey(), true) ? "" : ContentType.Music.getKey();
    }
  }

  public static final String getContentTypeFromCollectionResourceOldString(String resourceType) {
    if (StringsKt.equals(resourceType, ContentType.WorkoutCollectionOldString.getKey(), true)) {
      return ContentType.Workout.getKey();
    } else {
      return !StringsKt.equals(resourceType, ContentType.SongCollectionOldString.getKey(), true) && !StringsKt.equals(resourceType, ContentType.MeditationCollectionOldString.getKey(), true) ? "" : ContentType.Music.getKey();
    }
  }
}
