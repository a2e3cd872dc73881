/*
 * Describes one song collection, in which favourite is the only property that can be changed after
 * construction.
 */
package com.lorbetra.welvolor.ui.home.today.entities

data class SongCollectionUiEntity(
    val id: Long,
    val typeSongs: String,
    val resourceType: String,
    val image: String,
    val title: String,
    val description: String,
    var favourite: Boolean,
) : DisplayableInToday {
    override fun getItemId(): String {
        return id.toString()
    }

    /**
     * The hash is recomputed on each call, so flipping favourite changes the value returned.
     */
    override fun getItemHash(): Int {
        return this.hashCode()
    }
}
