/*
 * Immutable data class holding one collection's id, texts, workout count, image, optional trailer
 * and two boolean flags; equality compares all eight fields.
 */
package com.lorbetra.welvolor.collectiondetail

data class CollectionDetailUIModel (
    val id : Long,
    val title: String,
    val description : String,
    val workoutsCount : Int,
    val image : String,
    val trailer : String?,
    val isNewCollection: Boolean,
    val featured: Boolean
)
