/*
 * Describes the JSON body of a sandwich page as Gson-mapped data classes: the page holds sections,
 * each section holds display strings plus a list of items, and each item can hold media and
 * dimension lists. Gson matches fields by their @SerializedName keys and fills them by reflection.
 * A key missing from the JSON can therefore leave even a non-null-typed field null at runtime.
 */
package com.lorbetra.welvolor.sandwichpages.service

import com.google.gson.annotations.SerializedName

/**
 * The root holds only the sections list, kept in the order the JSON array gives.
 */
data class SandwichPageResponseApiModel(
    @SerializedName(value = "sections")
    val sections: List<Sections>
) {
    /**
     * Title and subtitle may be absent, but the three widget strings are declared non-null and are
     * passed through without any checks.
     */
    data class Sections(
        @SerializedName(value = "title")
        val title: String?,
        @SerializedName(value = "subtitle")
        val subtitle: String?,
        @SerializedName(value = "widget_type")
        val widgetType: String,
        @SerializedName(value = "widget_element")
        val widgetElement: String,
        @SerializedName(value = "widget_layout")
        val widgetLayout: String,
        @SerializedName(value = "data")
        val data: List<Data>
    ) {
        /**
         * Only id and type are non-null; every other field is nullable, so a missing key reads as
         * null. The Boolean? flags therefore have three states: true, false, or absent.
         */
        data class Data(
            @SerializedName(value = "id")
            val id: Int,
            @SerializedName(value = "type")
            val type: String,
            @SerializedName(value = "title")
            val title: String?,
            @SerializedName(value = "subtitle")
            val subtitle: String?,
            @SerializedName(value = "description")
            val description: String?,
            @SerializedName(value = "count")
            val count: Int?,
            @SerializedName(value = "new")
            val isNew: Boolean?,
            @SerializedName(value = "free")
            val isFree: Boolean?,
            @SerializedName(value = "featured")
            val isFeatured: Boolean?,
            @SerializedName(value = "media")
            val media: List<Media>?,
            @SerializedName(value = "duration")
            val duration: String?,
            @SerializedName(value = "tag_list")
            val tagList: List<String>?,
            @SerializedName(value = "dimensions")
            val dimensions: List<Dimensions>?,
            @SerializedName(value = "is_favorite")
            val isFavorite: Boolean?,
            @SerializedName(value = "header_tag")
            val headerTag: String?,
            @SerializedName("completed")
            val completed: Boolean?,
            @SerializedName("current_day")
            val currentDay: Int?
        ) {

            /**
             * Each media entry carries up to three optional URL strings, and any of them may be
             * null.
             */
            data class Media(
                @SerializedName(value = "url")
                val url: String?,
                @SerializedName(value = "thumbnail")
                val thumbnail: String?,
                @SerializedName(value = "portrait")
                val portrait: String?
            )


            /**
             * Dimensions come as a list of key/value pairs rather than a map, so repeated keys and
             * their order are kept.
             */
            data class Dimensions(
                @SerializedName(value = "key")
                val key: String,
                @SerializedName(value = "value")
                val value: String
            )

        }
    }
}
