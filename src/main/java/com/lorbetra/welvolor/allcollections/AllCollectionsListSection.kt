/*
 * Models the rows of the all-collections list: a TitleSection header carrying a count, and a
 * CollectionUiModel per collection.
 */
package com.lorbetra.welvolor.allcollections

sealed class AllCollectionsListSection {
    class CollectionUiModel(
            val id: Long,
            val title: String,
            val description: String,
            val image: String,
            val workoutsCount: Int,
            val isNewCollection: Boolean
    ) : AllCollectionsListSection()

    class TitleSection(val collectionsCount: Int) : AllCollectionsListSection()
}
