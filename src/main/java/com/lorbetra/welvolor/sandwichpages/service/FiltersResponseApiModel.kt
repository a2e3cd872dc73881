/*
 * Gson fills the filters list from the "filters" key, and each Filter reads its name from "title".
 */
package com.lorbetra.welvolor.sandwichpages.service

import com.google.gson.annotations.SerializedName

data class FiltersResponseApiModel (
        @SerializedName("filters")
        val filters: List<Filter>
) {
        /**
         * preSelected is mutable, so a parsed Filter's selection can be changed.
         */
        data class Filter (
                @SerializedName("title")
                val name: String,

                @SerializedName("id")
                val id: String,

                var preSelected: Boolean = false
        )
}
