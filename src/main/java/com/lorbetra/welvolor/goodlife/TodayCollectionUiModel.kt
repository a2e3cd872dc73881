/*
 * Display data for a collection card; every field has a default, and isFavorite is the only
 * mutable field, so it can be toggled in place.
 */
package com.lorbetra.welvolor.goodlife

data class TodayCollectionUiModel(
    val id: Long = 27L,
    val title: String = "",
    val workoutsCount: Int = 0,
    val description: String = "",
    val resourceType: String = "",
    val image: String = "https://images.example/collections/1802/CO-016/CO-016-3x2.jpg",
    val isNewCollection: Boolean = true,
    var isFavorite: Boolean = false
)
