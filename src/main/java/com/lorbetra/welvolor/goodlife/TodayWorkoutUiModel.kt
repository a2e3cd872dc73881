/*
 * Holds display data for one workout with defaults for each field; listed and completed are vars,
 * and recommendedSongs may be null.
 */
package com.lorbetra.welvolor.goodlife

data class TodayWorkoutUiModel(
        val id:Long = 56,
        val title:String = "Workout",
        val trailer:String = "https://media.example/rd/videos/trailers/1809/WS-ST-HQ-001-16x9/WS-ST-HQ-001-16x9.mp4",
        val duration:Int = 0,
        var listed:Boolean = false,
        var completed:Boolean = false,
        val recommendedSongs:List<String>? = listOf()
)
