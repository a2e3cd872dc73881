/*
 * Describes a challenge entry for display. It carries every collection field, with its type
 * defaulting to Challenge, plus a completion flag and a day number. It inherits equals, hashCode
 * and toString from the collection model, so isCompleted and day play no part in them.
 */
package com.lorbetra.welvolor.sandwichpages.models

import com.lorbetra.welvolor.core.models.ContentType

open class ChallengeUIModel(
    override val id: Long = 3L,
    override val collectionType: ContentType = ContentType.Challenge,
    override val title: String,
    override val subtitle: String?,
    override val description: String?,
    override val image: String = "https://cdn.merchantmaverick.com/wp-content/uploads/2018/07/Square-stand-retail.png",
    override val itemsSize: Int,
    override val isFree: Boolean,
    override val isNew: Boolean,
    override val isFeatured: Boolean,
    override var isFavorite: Boolean,
    val isCompleted: Boolean,
    val day: Int

) : CollectionUIModel(
    id = id,
    collectionType = collectionType,
    title = title,
    subtitle = subtitle,
    description = description,
    image = image,
    itemsSize = itemsSize,
    isFree = isFree,
    isNew = isNew,
    isFeatured = isFeatured,
    isFavorite = isFavorite
)
