/*
 * Holds a collection's display fields: the trailer is a pair of nullable strings, and there are
 * flags for new, featured and favorite.
 */
package com.lorbetra.welvolor.ui.collectiondetail

import com.lorbetra.welvolor.core.models.ContentType

data class CollectionDetailUIModel(
    val id: Long,
    val title: String,
    val description: String,
    val resourceType: ContentType,
    val itemCount: Int,
    val image: String,
    val trailer: Pair<String?, String?>,
    val isNewCollection: Boolean,
    val featured: Boolean,
    val isFavorite: Boolean
)
