/*
 * Header state built once per successful load; trailer pairs firstFrame with highQuality2Url, and
 * either one may be null.
 */
package com.lorbetra.welvolor.newcollectiondetail

import com.lorbetra.welvolor.core.models.ContentType

data class NewCollectionDetailUIModel(
    val id: Long,
    val title: String,
    val description: String,
    val resourceType: ContentType,
    val itemCount: Int,
    val image: String,
    val trailer : Pair<String?, String?>,
    val isNewCollection : Boolean,
    val featured: Boolean,
    val isFavorite : Boolean
)
