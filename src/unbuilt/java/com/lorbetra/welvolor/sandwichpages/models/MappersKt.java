/*
 * Maps API section data into UI models for the sandwich pages. toUISection picks a mapper by the
 * section's widget type, compared case-insensitively. "single" sections map each item through
 * toSingleResourceUIModel, "collection" sections map each item through toCollectionUIModel, and
 * any other type yields null. Both item mappers replace missing strings with empty strings and
 * missing flags with false or zero, derive a content type, and pick an image URL from the media
 * list. Only single-resource items receive accountAllowsFree, where it gates the free flag.
 */
package com.lorbetra.welvolor.sandwichpages.models;

import kotlin.collections.CollectionConversionsKt;
import kotlin.collections.CollectionsKt;

import com.lorbetra.welvolor.core.models.ContentType;
import com.lorbetra.welvolor.sandwichpages.service.SandwichPageResponseApiModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class MappersKt {

    /**
     * Builds a collection model. The content type comes from collection tags first, checked in a
     * fixed priority order, and only then from the type string.
     */
    public static final CollectionUIModel toCollectionUIModel(SandwichPageResponseApiModel.Sections.Data data) {
        Intrinsics.checkParameterIsNotNull(data, "<this>");
        long id = data.getId();
        ContentType collectionType;
        // Each tag branch needs a non-null tag list, and the first match wins. For example, an
        // item tagged with both the workout collection key and the challenge key becomes
        // WorkoutCollection. A null or unmatched tag list falls through to the type string checks.
        if (data.getTagList() != null && data.getTagList().contains(ContentType.WorkoutCollection.getKey())) {
            collectionType = ContentType.WorkoutCollection;
        } else if (data.getTagList() != null && data.getTagList().contains(ContentType.SongCollection.getKey())) {
            collectionType = ContentType.SongCollection;
        } else if (data.getTagList() != null && data.getTagList().contains(ContentType.MeditationCollection.getKey())) {
            collectionType = ContentType.MeditationCollection;
        } else if (data.getTagList() != null && data.getTagList().contains(ContentType.Challenge.getKey())) {
            collectionType = ContentType.Challenge;
        } else if (data.getTagList() != null && data.getTagList().contains(ContentType.WorkoutCollectionOldString.getKey())) {
            collectionType = ContentType.WorkoutCollectionOldString;
        } else if (data.getTagList() != null && data.getTagList().contains(ContentType.SongCollectionOldString.getKey())) {
            collectionType = ContentType.SongCollectionOldString;
        } else if (data.getTagList() != null && data.getTagList().contains(ContentType.MeditationCollectionOldString.getKey())) {
            collectionType = ContentType.MeditationCollectionOldString;
        } else if (StringsKt.equals(data.getType(), ContentType.Workout.getKey(), true)) {
            collectionType = ContentType.Workout;
        } else if (StringsKt.equals(data.getType(), ContentType.Song.getKey(), true)) {
            collectionType = ContentType.Song;
        } else if (StringsKt.equals(data.getType(), ContentType.Recipe.getKey(), true)) {
            collectionType = ContentType.Recipe;
        } else {
            collectionType = ContentType.Unknown;
        }
        String title = data.getTitle();
        if (title == null) {
            title = "";
        }

        String description = data.getDescription();
        if (description == null) {
            description = "";
        }
        String subtitle = data.getSubtitle();
        if (subtitle == null) {
            subtitle = "";
        }

        String image;
        // A missing media list and a list with no thumbnail entry both give an empty image string,
        // so the model never receives a null image.
        Iterable media = data.getMedia();
        if (media != null) {
            Iterator iterator = media.iterator();
            SandwichPageResponseApiModel.Sections.Data.Media media1 = null;

            // first media entry that has a thumbnail
            while (iterator.hasNext()) {
                SandwichPageResponseApiModel.Sections.Data.Media it = (SandwichPageResponseApiModel.Sections.Data.Media) iterator.next();
                if (it.getThumbnail() != null) {
                    media1 = it;
                    break;
                }
            }
            if (media1 != null) {
                image = media1.getThumbnail();
                if (image == null) {
                    image = "";
                }
            } else {
                image = "";
            }
        } else {
            image = "";
        }

        // Count and flags default to 0 or false when the API omits them; present values are
        // unboxed as they are.
        int itemsSize = data.getCount() != null ? data.getCount() : 0;

        boolean isFree = data.isFree() != null ? data.isFree() : false;


        boolean isNew = data.isNew() != null ? data.isNew() : false;
        Boolean isFeatured = data.isFeatured() != null ? data.isFeatured() : false;
        Boolean isFav = data.isFavorite() != null ? data.isFavorite() : false;

        boolean isFavorite = isFav != null ? isFav : false;

        // The base model is always built first; the switch below replaces it only for the
        // Challenge type.
        CollectionUIModel model = new CollectionUIModel(id, collectionType,
            title, subtitle, description,
                                                        image, itemsSize, isFree, isNew, isFeatured, isFavorite);

        switch (model.getCollectionType()) {

            case Challenge:
                // A Challenge copies every base value into a ChallengeUIModel and adds the
                // completed flag (default false) and the current day (default 0). Every other type
                // keeps the plain model.
                model = new ChallengeUIModel(model.getId(), model.getCollectionType(), model.getTitle(), model.getSubtitle(), model.getDescription(),
                                             model.getImage(), model.getItemsSize(), model.isFree(), model.isNew(), model.isFeatured(), model.isFavorite(),
                                             data.getCompleted() != null ? data.getCompleted() : false, data.getCurrentDay() != null ? data.getCurrentDay() : 0);
                break;

            default:
                break;
        }

        return model;
    }

    /**
     * Builds a single-resource model. Unlike the collection mapper, the content type comes only
     * from the case-insensitive type string, and tags affect only the two sleep tag fields.
     */
    public static final SingleResourceUIModel toSingleResourceUIModel(SandwichPageResponseApiModel.Sections.Data data, boolean accountAllowsFree) {
        Intrinsics.checkParameterIsNotNull(data, "<this>");
        long id = data.getId();
        ContentType contentType1;
        if (StringsKt.equals(data.getType(), ContentType.Workout.getKey(), true)) {
            contentType1 = ContentType.Workout;
        } else if (StringsKt.equals(data.getType(), ContentType.Song.getKey(), true)) {
            contentType1 = ContentType.Song;
        } else if (StringsKt.equals(data.getType(), ContentType.Recipe.getKey(), true)) {
            contentType1 = ContentType.Recipe;
        } else {
            contentType1 = ContentType.Unknown;
        }
        String title = data.getTitle();
        String title1 = title != null ? title : "";

        String subtitle = data.getSubtitle();
        if (subtitle == null) {
            subtitle = "";
        }

        String description = data.getDescription();
        if (description == null) {
            description = "";
        }

        // prefer the first portrait image, otherwise fall back to the first thumbnail
        String imgUrl = null;
        Iterable media = data.getMedia();
        if (media != null) {
            Iterator iterator = media.iterator();
            while (iterator.hasNext()) {
                SandwichPageResponseApiModel.Sections.Data.Media it = (SandwichPageResponseApiModel.Sections.Data.Media) iterator.next();
                if (it.getPortrait() != null) {
                    imgUrl = it.getPortrait();
                    break;
                }
            }
        }
        // This second pass runs only when no media entry had a portrait. For example, media
        // [thumbnail only, portrait only] yields the second entry's portrait, [thumbnail only]
        // yields that thumbnail, and no media or no images yields an empty string.
        if (imgUrl == null) {
            String thumbnail = null;
            Iterable media1 = data.getMedia();
            if (media1 != null) {
                Iterator iterator = media1.iterator();
                while (iterator.hasNext()) {
                    SandwichPageResponseApiModel.Sections.Data.Media it = (SandwichPageResponseApiModel.Sections.Data.Media) iterator.next();
                    if (it.getThumbnail() != null) {
                        thumbnail = it.getThumbnail();
                        break;
                    }
                }
            }
            if (thumbnail == null) {
                imgUrl = "";
            } else {
                imgUrl = thumbnail;
            }
        }

        String duration = data.getDuration();
        if (duration == null) {
            duration = "";
        }

        String sleepMeditationTag;
        Collection tagList = data.getTagList();

        // A null or empty tag list maps to the Unknown key; otherwise the SleepMeditation key is
        // used only if that exact key is in the list.
        boolean result = tagList == null || tagList.isEmpty();

        if (result) {
            sleepMeditationTag = ContentType.Unknown.getKey();
        } else if (data.getTagList().contains(ContentType.SleepMeditation.getKey())) {
            sleepMeditationTag = ContentType.SleepMeditation.getKey();
        } else {
            sleepMeditationTag = ContentType.Unknown.getKey();
        }

        String sleepMusicTag;
        Collection tagList1 = data.getTagList();

        // The sleep music tag follows the same rule and is checked independently of the meditation
        // tag, so one item can carry both keys.
        boolean isEmpty = tagList1 == null || tagList1.isEmpty();

        if (isEmpty) {
            sleepMusicTag = ContentType.Unknown.getKey();
        } else if (data.getTagList().contains(ContentType.SleepMusic.getKey())) {
            sleepMusicTag = ContentType.SleepMusic.getKey();
        } else {
            sleepMusicTag = ContentType.Unknown.getKey();
        }

        // Comparing with Boolean.TRUE treats a null isFree as not free. The account flag can only
        // turn free off: accountAllowsFree false with isFree true still gives false.
        boolean isFree = accountAllowsFree && Intrinsics.areEqual(data.isFree(), Boolean.TRUE);

        boolean isNew = data.isNew() != null ? data.isNew() : false;

        Boolean isFav = data.isFavorite() != null ? data.isFavorite() : false;

        boolean isFavorite = isFav != null ? isFav : false;
        String headerTagText = data.getHeaderTag();
        if (headerTagText == null) {
            headerTagText = "";
        }

        // The eighth constructor argument is always false for items built here; it is not derived
        // from the API data.
        return new SingleResourceUIModel(id, contentType1, title1, subtitle, description, imgUrl, duration, false, isFree, sleepMusicTag, sleepMeditationTag, isNew, isFavorite,
                                         headerTagText);
    }

    /**
     * Returns null for any widget type other than single or collection, so callers must handle a
     * null section.
     */
    public static final SandwichPageSections toUISection(SandwichPageResponseApiModel.Sections sections, boolean accountAllowsFree) {
        Intrinsics.checkParameterIsNotNull(sections, "<this>");
        SandwichPageSections section;
        String title2;
        String subtitle2;

        if (StringsKt.equals(sections.getWidgetType(), "single", true)) {
            title2 = sections.getTitle();
            if (title2 == null) {
                title2 = "";
            }
            subtitle2 = sections.getSubtitle();
            if (subtitle2 == null) {
                subtitle2 = "";
            }
            // The data list is iterated directly, so this branch requires getData() to be
            // non-null.
            Iterable items = sections.getData();
            // Presizes the list to the source size when the source is a Collection, otherwise to
            // 10.
            ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                SandwichPageResponseApiModel.Sections.Data item = (SandwichPageResponseApiModel.Sections.Data) iterator.next();
                // Every item gets the page's accountAllowsFree, so the free badges on single items
                // depend on the account.
                destination.add(toSingleResourceUIModel(item, accountAllowsFree));
            }

            ArrayList list = (ArrayList) CollectionConversionsKt.toArrayList(destination);
            // A null layout does not equal "horizontal", so a section with no layout gets 1.
            String widgetLayout = sections.getWidgetLayout();
            // 1 unless the section is laid out horizontally
            Integer notHorizontal = !StringsKt.equals(widgetLayout, "horizontal", true) ? 1 : 0;
            section = new SandwichPageSections.SingleResource(title2, subtitle2, list, false, notHorizontal, null, null, null, 232, null);
        } else if (StringsKt.equals(sections.getWidgetType(), "collection", true)) {
            title2 = sections.getTitle();
            if (title2 == null) {
                title2 = "";
            }
            subtitle2 = sections.getSubtitle();
            if (subtitle2 == null) {
                subtitle2 = "";
            }
            // As in the single branch, getData() must be non-null here.
            Iterable items = sections.getData();
            ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                SandwichPageResponseApiModel.Sections.Data item = (SandwichPageResponseApiModel.Sections.Data) iterator.next();
                // Collection items ignore accountAllowsFree; their free flag comes straight from
                // the API data.
                destination.add(toCollectionUIModel(item));
            }

            ArrayList list = (ArrayList) CollectionConversionsKt.toArrayList(destination);
            // Same layout rule as the single branch: a null layout, or any value other than
            // "horizontal" in any letter case, gives 1.
            String widgetLayout = sections.getWidgetLayout();
            // 1 unless the section is laid out horizontally
            int notHorizontal = !StringsKt.equals(widgetLayout, "horizontal", true) ? 1 : 0;
            section = new SandwichPageSections.Collections(title2, subtitle2, list, false, notHorizontal, null, null, 104, null);
        } else {
            section = null;
        }

        return section;
    }

}
