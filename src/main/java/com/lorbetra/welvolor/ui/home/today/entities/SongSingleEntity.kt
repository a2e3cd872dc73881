/*
 * Holds one audio item for the today list, identified by its id and compared by content hash.
 */
package com.lorbetra.welvolor.ui.home.today.entities

data class SongSingleEntity(
    val id: Long,
    val typeSongs: TypeSongs,
    val resourceType: String,
    val image: String,
    val title: String,
    val description: String,
    val free: Boolean,
    val duration: Int,
    val isPaidUser: Boolean, //do i need to know this inside the entity ??
    val favourite: Boolean,
) : DisplayableInToday {
    /**
     * The data-class hash covers every field, so toggling favourite alone changes it.
     */
    override fun getItemHash(): Int = hashCode()

    override fun getItemId(): String = id.toString()
}
