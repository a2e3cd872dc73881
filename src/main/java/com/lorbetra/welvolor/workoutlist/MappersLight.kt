/*
 * Converts the generated TodayQuery result into the app's NewTodayResponse model.
 * toNewTodayResponse is the only public mapping method: it calls one get...Section builder per
 * section, and each builder maps its items through the toCollectionItem, toWorkoutListItem or
 * toFilteredGroupCategory overloads. Missing scalars become blanks, 0, false or -1, and missing
 * objects become the getEmpty... placeholders. Trailer and metadata strings hold JSON parsed with
 * the shared gson instance. Collection and trailer conversions turn exceptions into placeholders,
 * while the other mappers let exceptions propagate to the caller.
 */
package com.lorbetra.welvolor.workoutlist

import com.welvolor.lorbetra.apolloqraphql.fragment.ExploreCollectionFragment
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment
import com.welvolor.lorbetra.apolloqraphql.query.TodayQuery
import com.lorbetra.welvolor.core.WorkoutMeta
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Holds no state besides gson, so one instance can map any number of responses.
 */
class MappersLight {

    /**
     * Shared by toLandscapeTrailer, toPortraitTrailer and toWorkoutMetadata; it is public, so code
     * outside this class can reach the same instance.
     */
    val gson: Gson = Gson()

    /**
     * Placeholder collection, where -1L marks an unknown id and 0 means no workouts. It is
     * returned when the featured item is missing or when either toCollectionItem overload throws.
     */
    private fun getEmptyCollection(): CollectionItem {
        return CollectionItem(
            "", "", -1L, false, 0,
            CollectionItem.PopularCollectionItemImage("", "", "", ""),
            false
        )
    }

    /**
     * Trailer placeholder with every landscape and portrait field blank, including each FirstFrame
     * pair. It is used when a workout has no trailer or when its trailer JSON cannot be parsed.
     */
    private fun getEmptyTrailer(): WorkoutListItem.Trailer {
        val emptyLandscape = WorkoutListItem.Trailer.Landscape(
            "",
            "",
            "",
            "",
            "",
            WorkoutListItem.Trailer.Landscape.FirstFrame("", "")
        )
        val emptyPortrait = WorkoutListItem.Trailer.Portrait(
            "",
            "",
            "",
            "",
            "",
            WorkoutListItem.Trailer.Portrait.FirstFrame("", "")
        )
        return WorkoutListItem.Trailer(emptyLandscape, emptyPortrait)
    }
    private fun getFeaturedCollectionSection(
        section: TodayQuery.Featured_collection
    ): TodaySection.FeaturedCollection {
        val featuredCollection = TodaySection.FeaturedCollection()
        featuredCollection.title = section.title() ?: ""
        // A null item yields the placeholder collection rather than null, so
        // featuredCollection.item is always set.
        featuredCollection.item = section.item()?.let { toCollectionItem(it) }
            ?: getEmptyCollection()
        return featuredCollection
    }
    private fun getFilteredGroupsSection(
        section: List<TodayQuery.Filter_group>
    ): TodaySection.FilterGroups {
        val filterGroups = TodaySection.FilterGroups()
        // Groups are mapped without a try, so an exception thrown while converting a group id
        // leaves this method and aborts the whole toNewTodayResponse call.
        filterGroups.items = section.map { toFilteredGroupCategory(it) }
        return filterGroups
    }
    private fun getHeaderSection(section: TodayQuery.Header): TodaySection.Header {
        val header = TodaySection.Header()
        header.title = section.title() ?: ""
        // Header, top picks and trending items all go through toWorkoutListItem, with Kotlin
        // choosing the overload from the generated item type. A null list becomes empty rather
        // than null.
        header.items = section.items()?.map { toWorkoutListItem(it) } ?: emptyList()
        return header
    }
    private fun getPopularCollectionSection(
        section: TodayQuery.Popular_collections
    ): TodaySection.PopularCollection {
        val popularCollection = TodaySection.PopularCollection()
        popularCollection.title = section.title() ?: ""
        popularCollection.items = section.items()?.map { toCollectionItem(it) } ?: emptyList()
        return popularCollection
    }
    private fun getTopPicksSection(section: TodayQuery.Top_picks): TodaySection.TopPicks {
        val topPicks = TodaySection.TopPicks()
        topPicks.title = section.title() ?: ""
        topPicks.subtitle = section.subtitle() ?: ""
        topPicks.items = section.items()?.map { toWorkoutListItem(it) } ?: emptyList()
        return topPicks
    }
    private fun getTrendingSection(section: TodayQuery.Trending): TodaySection.Trending {
        val trending = TodaySection.Trending()
        trending.title = section.title() ?: ""
        trending.subtitle = section.subtitle() ?: ""
        trending.items = section.items()?.map { toWorkoutListItem(it) } ?: emptyList()
        return trending
    }

    private fun toCollectionItem(item: TodayQuery.Item1): CollectionItem {
        // Any exception while reading the fragment or building the item, such as an id that cannot
        // be converted to Long, replaces the whole item with getEmptyCollection(), so one bad
        // field also discards its title. Only the landscape image is copied; thumb, portrait and
        // square stay blank, and featured is always false here.
        return try {
            val fragment = item.fragments().exploreCollectionFragment()
            CollectionItem(
                title = fragment.title() ?: "",
                description = fragment.description() ?: "",
                id = fragment.id()?.toLong() ?: -1L,
                featured = false,
                workoutsCount = fragment.workoutsCount() ?: 0,
                image = CollectionItem.PopularCollectionItemImage(
                    thumb = "",
                    landscape = fragment.image()?.landscape() ?: "",
                    portrait = "",
                    square = ""
                ),
                inNewCollection = fragment.new_() ?: false
            )
        } catch (e: Exception) {
            getEmptyCollection()
        }
    }
    /**
     * Same body as the Item1 overload; only the generated input type differs, so an edit to one
     * needs copying to the other.
     */
    private fun toCollectionItem(item: TodayQuery.Item4): CollectionItem {
        return try {
            val fragment = item.fragments().exploreCollectionFragment()
            CollectionItem(
                title = fragment.title() ?: "",
                description = fragment.description() ?: "",
                id = fragment.id()?.toLong() ?: -1L,
                featured = false,
                workoutsCount = fragment.workoutsCount() ?: 0,
                image = CollectionItem.PopularCollectionItemImage(
                    thumb = "",
                    landscape = fragment.image()?.landscape() ?: "",
                    portrait = "",
                    square = ""
                ),
                inNewCollection = fragment.new_() ?: false
            )
        } catch (e: Exception) {
            getEmptyCollection()
        }
    }
    /**
     * A null items list becomes empty, and a missing id becomes -1L.
     */
    private fun toFilteredGroupCategory(
        filterGroup: TodayQuery.Filter_group
    ): FilterGroupCategory {
        return FilterGroupCategory(
            id = filterGroup.id()?.toLong() ?: -1L,
            title = filterGroup.title() ?: "",
            items = filterGroup.items()?.map {
                toFilteredGroupCategoryItem(
                    it
                )
            } ?: emptyList()
        )
    }

    /**
     * Only id and title come from the query; description is always blank and workoutsCount is
     * always 0 here.
     */
    private fun toFilteredGroupCategoryItem(
        item: TodayQuery.Item5
    ): FilterGroupCategory.FilterGroupCategoryItem {
        return FilterGroupCategory.FilterGroupCategoryItem(
            id = item.id()?.toLong() ?: -1L,
            title = item.title() ?: "",
            description = "",
            workoutsCount = 0
        )
    }

    /**
     * Gson fills Trailer.Landscape by reflection, matching JSON keys to that class's fields.
     * Malformed JSON makes fromJson throw, and toWorkoutListItemTrailer catches that.
     */
    private fun toLandscapeTrailer(trailer: String): WorkoutListItem.Trailer.Landscape {
        return gson.fromJson(trailer, WorkoutListItem.Trailer.Landscape::class.java)
    }

    /**
     * Mirror of toLandscapeTrailer for the portrait variant.
     */
    private fun toPortraitTrailer(trailer: String): WorkoutListItem.Trailer.Portrait {
        return gson.fromJson(trailer, WorkoutListItem.Trailer.Portrait::class.java)
    }

    /**
     * Missing values default to 0 for intensity, -1 for duration and -1L for id, and
     * recommendedSongs is passed through as returned. There is no try here, so an exception from
     * toWorkoutMetadata on malformed metadata escapes to the toNewTodayResponse caller.
     */
    private fun toWorkoutListItem(item: TodayQuery.Item2): WorkoutListItem {
        val fragment = item.fragments().workoutFragment()
        val workoutListItem = WorkoutListItem(
            title = fragment.title() ?: "",
            intensity = fragment.intensity() ?: 0,
            benefit = fragment.benefit() ?: "",
            id = fragment.id()?.toLong() ?: -1L,
            duration = fragment.duration() ?: -1,
            image = toWorkoutListItemImage(fragment.image()),
            trailer = fragment.trailer()?.let { toWorkoutListItemTrailer(it) }
                ?: getEmptyTrailer(),
            listed = fragment.listed() ?: false,
            metadata = toWorkoutMetadata(fragment.metadata()),
            video = toWorkoutListItemVideo(fragment.video()),
            recommendedSongs = fragment.recommendedSongs()
        )
        return workoutListItem
    }
    /**
     * Same body as the Item2 overload for another generated item type; keep all three overloads in
     * step.
     */
    private fun toWorkoutListItem(item: TodayQuery.Item3): WorkoutListItem {
        val fragment = item.fragments().workoutFragment()
        val workoutListItem = WorkoutListItem(
            title = fragment.title() ?: "",
            intensity = fragment.intensity() ?: 0,
            benefit = fragment.benefit() ?: "",
            id = fragment.id()?.toLong() ?: -1L,
            duration = fragment.duration() ?: -1,
            image = toWorkoutListItemImage(fragment.image()),
            trailer = fragment.trailer()?.let { toWorkoutListItemTrailer(it) }
                ?: getEmptyTrailer(),
            listed = fragment.listed() ?: false,
            metadata = toWorkoutMetadata(fragment.metadata()),
            video = toWorkoutListItemVideo(fragment.video()),
            recommendedSongs = fragment.recommendedSongs()
        )
        return workoutListItem
    }

    /**
     * Third copy of the workout mapping; its defaults and failure behaviour match the Item2
     * overload.
     */
    private fun toWorkoutListItem(item: TodayQuery.Item): WorkoutListItem {
        val fragment = item.fragments().workoutFragment()
        val workoutListItem = WorkoutListItem(
            title = fragment.title() ?: "",
            intensity = fragment.intensity() ?: 0,
            benefit = fragment.benefit() ?: "",
            id = fragment.id()?.toLong() ?: -1L,
            duration = fragment.duration() ?: -1,
            image = toWorkoutListItemImage(fragment.image()),
            trailer = fragment.trailer()?.let { toWorkoutListItemTrailer(it) }
                ?: getEmptyTrailer(),
            listed = fragment.listed() ?: false,
            metadata = toWorkoutMetadata(fragment.metadata()),
            video = toWorkoutListItemVideo(fragment.video()),
            recommendedSongs = fragment.recommendedSongs()
        )
        return workoutListItem
    }

    /**
     * Only portrait and thumb come from the query; landscape and square are always blank. A null
     * image gives an Image with all four fields blank.
     */
    private fun toWorkoutListItemImage(image: WorkoutFragment.Image?): WorkoutListItem.Image {
        return WorkoutListItem.Image(
            portrait = image?.portrait() ?: "",
            landscape = "",
            thumb = image?.thumb() ?: "",
            square = ""
        )
    }
    /**
     * Both sides must parse. If the landscape JSON is valid but the portrait JSON is malformed,
     * the catch returns getEmptyTrailer() and the valid landscape is discarded as well. Although
     * the return type is nullable, both branches return a Trailer.
     */
    private fun toWorkoutListItemTrailer(
        trailer: WorkoutFragment.Trailer
    ): WorkoutListItem.Trailer? {
        return try {
            WorkoutListItem.Trailer(
                landscape = toLandscapeTrailer(trailer.landscape()),
                portrait = toPortraitTrailer(trailer.portrait())
            )
        } catch (e: Exception) {
            getEmptyTrailer()
        }
    }
    /**
     * A null video yields four blank URLs instead of null.
     */
    private fun toWorkoutListItemVideo(video: WorkoutFragment.Video?): WorkoutListItem.Video {
        return WorkoutListItem.Video(
            url = video?.url() ?: "",
            highQualityUrl = video?.high_quality_mp4_url() ?: "",
            lowQualityUrl = video?.low_quality_mp4_url() ?: "",
            playlistUrl = video?.playlist_url() ?: ""
        )
    }
    private fun toWorkoutMetadata(metadata: String?): Map<Int, WorkoutMeta> {
        if (metadata != null) {
            // The TypeToken keeps the generic Map<Int, WorkoutMeta> type at run time so Gson can
            // build typed entries. JSON object keys are converted to Int, so "3" in {"3": {...}}
            // becomes the key 3.
            val type = object : TypeToken<Map<Int, WorkoutMeta>>(){}.type
            return gson.fromJson(metadata, type)
        }
        // A null metadata string gives an empty map.
        return emptyMap()
    }

    /**
     * Builds every section in the order listed. Any uncaught exception from a builder aborts the
     * whole response, and fromCache is always false for results built here.
     */
    fun toNewTodayResponse(
        response: TodayQuery.Data
    ): NewTodayResponse {
        return NewTodayResponse(
            header = getHeaderSection(response.header()),
            topPicks = getTopPicksSection(response.top_picks()),
            trending = getTrendingSection(response.trending()),
            featuredCollection = getFeaturedCollectionSection(response.featured_collection()),
            popularCollection = getPopularCollectionSection(response.popular_collections()),
            filterGroup = getFilteredGroupsSection(response.filter_groups()),
            fromCache = false
        )
    }
}
