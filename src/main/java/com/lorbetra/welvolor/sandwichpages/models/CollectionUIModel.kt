/*
 * Holds the display fields of one content collection and gives it value semantics by hand:
 * toString lists every field, and equals and hashCode compare and combine the same eleven fields.
 * Because every property is open, a subclass that overrides them changes what these methods read.
 */
package com.lorbetra.welvolor.sandwichpages.models

import com.lorbetra.welvolor.core.models.ContentType

open class CollectionUIModel(
    open val id: Long = 2L,
    open val collectionType: ContentType = ContentType.Workout,
    open val title: String,
    open val subtitle: String?,
    open val description: String?,
    open val image: String = "https://cdn.merchantmaverick.com/wp-content/uploads/2018/07/Square-stand-retail.png",
    open val itemsSize: Int,
    open val isFree: Boolean,
    open val isNew: Boolean,
    open val isFeatured: Boolean,
    open var isFavorite: Boolean
) {
    override fun toString(): String {
        return "CollectionUIModel(id=$id, collectionType=$collectionType, title='$title', subtitle=$subtitle, description=$description, image='$image', itemsSize=$itemsSize, isFree=$isFree, isNew=$isNew, isFeatured=$isFeatured, isFavorite=$isFavorite)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means a subclass instance, such as a challenge model,
        // never equals a plain collection model with identical fields, which keeps equals
        // symmetric.
        if (javaClass != other?.javaClass) return false

        other as CollectionUIModel

        if (id != other.id) return false
        if (collectionType != other.collectionType) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (description != other.description) return false
        if (image != other.image) return false
        if (itemsSize != other.itemsSize) return false
        if (isFree != other.isFree) return false
        if (isNew != other.isNew) return false
        if (isFeatured != other.isFeatured) return false
        // isFavorite is mutable, so changing it after the model is stored in a hashed set or map
        // also changes its hash.
        if (isFavorite != other.isFavorite) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // fields adding 0, over the same fields that equals checks.
        var result = id.hashCode()
        result = 31 * result + collectionType.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + image.hashCode()
        result = 31 * result + itemsSize
        result = 31 * result + isFree.hashCode()
        result = 31 * result + isNew.hashCode()
        result = 31 * result + isFeatured.hashCode()
        result = 31 * result + isFavorite.hashCode()
        return result
    }

}
