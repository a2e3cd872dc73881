/*
 * Gson shape of one workout history entry from the API; the image may be absent and maps only
 * large_url.
 */
package com.lorbetra.welvolor.workoutshistory

import com.google.gson.annotations.SerializedName

data class WorkoutsHistoryItem(

        @SerializedName("title")
        val title: String,

        @SerializedName("duration")
        val duration: Long,

        @SerializedName("image")
        val image: Image?

) {

    data class Image(
            @SerializedName("large_url")
            val url: String
    )
}
