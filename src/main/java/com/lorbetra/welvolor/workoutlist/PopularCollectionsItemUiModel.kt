/*
 * Display data for one popular collection card; only title has a default, the empty string.
 */
package com.lorbetra.welvolor.workoutlist

data class PopularCollectionsItemUiModel(
    val title: String = "",
    val description: String,
    val image: String,
    val workoutsCount: String,
    val isNewCollection: Boolean
)
