/*
 * Holds the parsed today screen response: Gson fills each section from the JSON key named in its
 * @SerializedName, and fromCache falls back to false when the object is built in code without it.
 */
package com.lorbetra.welvolor.workoutlist

import com.google.gson.annotations.SerializedName

data class NewTodayResponse(
    @SerializedName("header")
    val header: TodaySection.Header,
    @SerializedName("featured_collection")
    val featuredCollection: TodaySection.FeaturedCollection,
    @SerializedName("top_picks")
    val topPicks: TodaySection.TopPicks,
    @SerializedName("trending")
    val trending: TodaySection.Trending,
    @SerializedName("popular_collections")
    val popularCollection: TodaySection.PopularCollection,
    @SerializedName("filter_groups")
    val filterGroup: TodaySection.FilterGroups,
    // This field has no @SerializedName annotation
    val fromCache: Boolean = false
)
