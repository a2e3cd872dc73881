/*
 * Converts an ExploreTabQuery result into a NewTodayResponse, filling every absent value with an
 * empty string, zero, false, -1 or an empty list or map. toNewTodayResponse builds one section per
 * query field, and each section builder passes its items through the private extension converters
 * for collections, filter groups and workouts. A workout's trailer and metadata arrive as JSON
 * strings that are decoded with the shared gson instance. Collection and trailer conversions catch
 * any exception and fall back to placeholder objects, but workout, filter-group and section
 * mapping let exceptions reach the caller.
 */
package com.lorbetra.welvolor.workoutlist

import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment.Image
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment.Video
import com.welvolor.lorbetra.apolloqraphql.query.ExploreTabQuery
import com.welvolor.lorbetra.apolloqraphql.query.ExploreTabQuery.Featured_collection
import com.welvolor.lorbetra.apolloqraphql.query.ExploreTabQuery.Filter_group
import com.welvolor.lorbetra.apolloqraphql.query.ExploreTabQuery.Item
import com.welvolor.lorbetra.apolloqraphql.query.ExploreTabQuery.Item1
import com.welvolor.lorbetra.apolloqraphql.query.ExploreTabQuery.Item2
import com.welvolor.lorbetra.apolloqraphql.query.ExploreTabQuery.Item3
import com.welvolor.lorbetra.apolloqraphql.query.ExploreTabQuery.Item4
import com.welvolor.lorbetra.apolloqraphql.query.ExploreTabQuery.Item5
import com.welvolor.lorbetra.apolloqraphql.query.ExploreTabQuery.Popular_collections
import com.welvolor.lorbetra.apolloqraphql.query.ExploreTabQuery.Top_picks
import com.welvolor.lorbetra.apolloqraphql.query.ExploreTabQuery.Trending
import com.lorbetra.welvolor.core.WorkoutMeta
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Mappers {

    /**
     * Shared by the trailer and metadata decoders; with default Gson settings, JSON keys are
     * matched to the field names of the target classes.
     */
    val gson: Gson = Gson()

    /**************** Private mapper functions ******************/

    private fun getEmptyCollection(): CollectionItem {
        // Placeholder for a missing or unreadable collection; id -1 and all-empty strings let it
        // be told apart from a real collection.
        return CollectionItem(
                title = "",
                description = "",
                id = -1,
                workoutsCount = 0,
                inNewCollection = false,
                image = CollectionItem.PopularCollectionItemImage("", "", "", ""),
                featured = false

        )
    }

    private fun getEmptyTrailer(): WorkoutListItem.Trailer {
        // Both orientations get every string empty, including the nested FirstFrame. It is used
        // when a workout has no trailer or its trailer JSON cannot be decoded.
        return WorkoutListItem.Trailer(
                landscape = WorkoutListItem.Trailer.Landscape("", "", "", "", "", WorkoutListItem.Trailer.Landscape.FirstFrame("", "")),
                portrait = WorkoutListItem.Trailer.Portrait("", "", "", "", "", WorkoutListItem.Trailer.Portrait.FirstFrame("", ""))
        )
    }

    private fun getFeaturedCollectionSection(section: Featured_collection): TodaySection.FeaturedCollection {
        // The section always has an item: a null item or a conversion that throws both end in the
        // empty collection.
        return TodaySection.FeaturedCollection().apply {
            title = section.title() ?: ""
            item = section.item()?.toCollectionItem() ?: getEmptyCollection()
        }
    }

    private fun getFilteredGroupsSection(section: List<Filter_group>): TodaySection.FilterGroups {
        return TodaySection.FilterGroups().apply {
            // Groups keep the server's order; an empty input list gives an empty items list.
            val filteredGroupCategoryList: MutableList<FilterGroupCategory> = mutableListOf()
            section.forEach {
                filteredGroupCategoryList.add(it.toFilteredGroupCategory())
            }
            items = filteredGroupCategoryList
        }
    }

    private fun getHeaderSection(section: ExploreTabQuery.Header): TodaySection.Header {
        return TodaySection.Header().apply {
            title = section.title() ?: ""
            // A null items list becomes an empty list; each item goes through the Item overload of
            // toWorkoutListItem.
            items = section.items()?.map { item -> item.toWorkoutListItem() } ?: listOf()
        }
    }

    private fun getPopularCollectionSection(section: Popular_collections): TodaySection.PopularCollection {
        return TodaySection.PopularCollection().apply {
            title = section.title() ?: ""
            // Items here use the Item4 converter, which never throws because it catches
            // internally.
            items = section.items()?.map { item -> item.toCollectionItem() } ?: listOf()
        }
    }

    private fun getTopPicksSection(section: Top_picks): TodaySection.TopPicks {
        return TodaySection.TopPicks().apply {
            title = section.title() ?: ""
            subtitle = section.subtitle() ?: ""
            // Kotlin picks the toWorkoutListItem overload that matches this section's generated
            // item type.
            items = section.items()?.map { item -> item.toWorkoutListItem() } ?: listOf()
        }
    }

    private fun getTrendingSection(section: Trending): TodaySection.Trending {
        return TodaySection.Trending().apply {
            title = section.title() ?: ""
            subtitle = section.subtitle() ?: ""
            items = section.items()?.map { item -> item.toWorkoutListItem() } ?: listOf()
        }
    }


    /**
     * Only title, description, id, count, new flag and the landscape and square images come from
     * the fragment; portrait and thumb are always empty and featured is always false. Any
     * exception inside the block yields the empty collection, so one bad item does not fail its
     * section.
     */
    private fun Item1.toCollectionItem(): CollectionItem {
        return try {
            this.fragments().collectionFragment().run {
                CollectionItem(
                        title = title() ?: "",
                        description = description() ?: "",
                        id = id()?.toLong() ?: -1,
                        workoutsCount = workouts_count() ?: 0,
                        inNewCollection = new_() ?: false,
                        image = CollectionItem.PopularCollectionItemImage(
                                portrait = "",
                                landscape = image()?.landscape() ?: "",
                                thumb = "",
                                square = image()?.square() ?: ""
                        ),
                        featured = false
                )
            }
        } catch (e: Exception) {
            getEmptyCollection()
        }
    }

    /**
     * Same mapping as the Item1 converter for a different generated type; the two bodies must be
     * kept in step when fields change.
     */
    private fun Item4.toCollectionItem(): CollectionItem {
        return try {
            this.fragments().collectionFragment().run {
                CollectionItem(
                        title = title() ?: "",
                        description = description() ?: "",
                        id = id()?.toLong() ?: -1,
                        workoutsCount = workouts_count() ?: 0,
                        inNewCollection = new_() ?: false,
                        image = CollectionItem.PopularCollectionItemImage(
                                portrait = "",
                                landscape = image()?.landscape() ?: "",
                                thumb = "",
                                square = image()?.square() ?: ""
                        ),
                        featured = false
                )
            }
        } catch (e: Exception) {
            getEmptyCollection()
        }
    }

    /**
     * There is no try here, so an exception while mapping a group or its items propagates out of
     * toNewTodayResponse.
     */
    private fun Filter_group.toFilteredGroupCategory(): FilterGroupCategory {
        return FilterGroupCategory(
                id = id()?.toLong() ?: -1,
                title = title() ?: "",
                items = items()?.map { item -> item.toFilteredGroupCategoryItem() } ?: listOf()
        )
    }

    /**
     * Only id and title come from the query; the last two constructor arguments are fixed at an
     * empty string and 0.
     */
    private fun Item5.toFilteredGroupCategoryItem(): FilterGroupCategory.FilterGroupCategoryItem {
        return FilterGroupCategory.FilterGroupCategoryItem(
                id()?.toLong() ?: -1,
                title() ?: "",
                "",
                0
        )
    }

    /**
     * Malformed JSON makes Gson throw. The only callers are inside toWorkoutListItemTrailer's try,
     * which turns that into the empty trailer.
     */
    private fun String?.toLandscapeTrailer(): WorkoutListItem.Trailer.Landscape {
        return gson.fromJson(this, WorkoutListItem.Trailer.Landscape::class.java)
    }

    private fun String?.toPortraitTrailer(): WorkoutListItem.Trailer.Portrait {
        return gson.fromJson(this, WorkoutListItem.Trailer.Portrait::class.java)
    }

    /**
     * Defaults differ by field: a missing intensity becomes 0, but a missing id or duration
     * becomes -1. recommendedSongs is passed through unchanged. Metadata decoding is not guarded,
     * so bad metadata JSON throws out of the whole mapping.
     */
    private fun Item2.toWorkoutListItem(): WorkoutListItem {
        return this.fragments().workoutFragment().run {
            WorkoutListItem(
                    title = title() ?: "",
                    intensity = intensity() ?: 0,
                    benefit = benefit() ?: "",
                    id = id()?.toLong() ?: -1,
                    duration = duration() ?: -1,
                    image = image().toWorkoutListItemImage(),
                    listed = listed() ?: false,
                    recommendedSongs = recommendedSongs(),
                    metadata = metadata().toWorkoutMetadata(),
                    video = video().toWorkoutListItemVideo(),
                    trailer = trailer()?.toWorkoutListItemTrailer() ?: getEmptyTrailer()
            )
        }
    }

    /**
     * Identical to the Item2 and Item converters apart from the receiver type; a field change must
     * be made in all three.
     */
    private fun Item3.toWorkoutListItem(): WorkoutListItem {
        return this.fragments().workoutFragment().run {
            WorkoutListItem(
                    title = title() ?: "",
                    intensity = intensity() ?: 0,
                    benefit = benefit() ?: "",
                    id = id()?.toLong() ?: -1,
                    duration = duration() ?: -1,
                    image = image().toWorkoutListItemImage(),
                    listed = listed() ?: false,
                    recommendedSongs = recommendedSongs(),
                    metadata = metadata().toWorkoutMetadata(),
                    video = video().toWorkoutListItemVideo(),
                    trailer = trailer()?.toWorkoutListItemTrailer() ?: getEmptyTrailer()
            )
        }
    }

    /**
     * Used by the header section; same field defaults as the other two workout converters.
     */
    private fun Item.toWorkoutListItem(): WorkoutListItem {
        return this.fragments().workoutFragment().run {
            WorkoutListItem(
                    title = title() ?: "",
                    intensity = intensity() ?: 0,
                    benefit = benefit() ?: "",
                    id = id()?.toLong() ?: -1,
                    duration = duration() ?: -1,
                    image = image().toWorkoutListItemImage(),
                    listed = listed() ?: false,
                    recommendedSongs = recommendedSongs(),
                    metadata = metadata().toWorkoutMetadata(),
                    video = video().toWorkoutListItemVideo(),
                    trailer = trailer()?.toWorkoutListItemTrailer() ?: getEmptyTrailer()
            )
        }
    }

    /**
     * A null image gives all-empty strings. landscape and square are
     * always empty.
     */
    private fun Image?.toWorkoutListItemImage(): WorkoutListItem.Image {
        return WorkoutListItem.Image(
                portrait = this?.portrait() ?: "",
                landscape = "",
                thumb = this?.thumb() ?: "",
                square = ""
        )
    }

    /**
     * Both orientations are decoded together, so if either string fails to decode, the whole
     * trailer is replaced by the empty one, discarding an orientation that did decode.
     */
    private fun WorkoutFragment.Trailer.toWorkoutListItemTrailer(): WorkoutListItem.Trailer {
        return try {
            this.run {
                WorkoutListItem.Trailer(
                        landscape = landscape().toLandscapeTrailer(),
                        portrait = portrait().toPortraitTrailer()
                )
            }
        } catch (e: Exception) {
            getEmptyTrailer()
        }
    }

    private fun Video?.toWorkoutListItemVideo(): WorkoutListItem.Video {
        // Each URL falls back to an empty string on its own; a null video gives four empty
        // strings.
        return WorkoutListItem.Video(
                url = this?.url() ?: "",
                highQualityUrl = this?.high_quality_mp4_url() ?: "",
                lowQualityUrl = this?.low_quality_mp4_url() ?: "",
                playlistUrl = this?.playlist_url() ?: ""
        )
    }

    private fun String?.toWorkoutMetadata(): Map<Int, WorkoutMeta> {
        return if (this != null) {
            // The TypeToken keeps the generic Map<Int, WorkoutMeta> type at runtime. Gson then
            // converts the string keys of the JSON object to Int, so {"3": {...}} gives key 3, and
            // a non-numeric key throws.
            val collectionType = object : TypeToken<Map<Int, WorkoutMeta>>() {}.type
            gson.fromJson(this, collectionType)
        } else {
            // Absent metadata gives an empty map rather than null.
            mapOf()
        }
    }

    /**************** Public mapper functions ******************/

    fun toNewTodayResponse(response: ExploreTabQuery.Data): NewTodayResponse {
        // Sections are built one after another with no error handling, so an exception from any of
        // them aborts the whole response.
        val headerSection = getHeaderSection(response.header())
        val topPicksSection = getTopPicksSection(response.top_picks())
        val trendingSection = getTrendingSection(response.trending())
        val featuredCollectionSection = getFeaturedCollectionSection(response.featured_collection())
        val popularCollectionSection = getPopularCollectionSection(response.popular_collections())
        val filteredGroupsSection = getFilteredGroupsSection(response.filter_groups())
        // The constructor takes the sections in a different order from the build order: header,
        // featured, top picks, trending, popular, filter groups. The final flag is always false.
        return NewTodayResponse(
                headerSection,
                featuredCollectionSection,
                topPicksSection,
                trendingSection,
                popularCollectionSection,
                filteredGroupsSection,
                false
        )
    }

}
