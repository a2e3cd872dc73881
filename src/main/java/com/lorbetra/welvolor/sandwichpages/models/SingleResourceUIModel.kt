/*
 * Display model for one content item; only title, isFree and isNew lack defaults, so every caller
 * must pass those three.
 */
package com.lorbetra.welvolor.sandwichpages.models

import com.lorbetra.welvolor.core.models.ContentType

/**
 * isFavorite is the only var, so changing it on an instance also changes that instance's equals
 * and hashCode results.
 */
data class SingleResourceUIModel(
    val id: Long   = 1,
    val resourceType: ContentType   = ContentType.Workout,
    val title: String,
    val subtitle : String?          = null,
    val description : String?          = null,
    val image: String               = "https://image.freepik.com/fotos-gratis/vista-vertical-na-torre-eiffel-paris-franca_1258-3169.jpg",
    val duration: String            = "3",
    val isCompleted: Boolean        = false,
    val isFree: Boolean,
    val tagMusic: String            = "",
    val tagMeditation: String       = "",
    val isNew: Boolean,
    var isFavorite: Boolean         = false,
    val headerTag: String           = ""
)
