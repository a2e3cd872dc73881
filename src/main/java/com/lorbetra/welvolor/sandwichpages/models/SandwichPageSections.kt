/*
 * A sealed set of page sections, each with an optional title and subtitle, an item list, a
 * pagination flag and an orientation value. The two item-bearing sections also hold callbacks,
 * declared as var so they can be reassigned after construction.
 */
package com.lorbetra.welvolor.sandwichpages.models

sealed class SandwichPageSections {

    /**
     * Subclasses narrow payload to typed mutable lists, so code that only holds the base type
     * still reads items as Any.
     */
    abstract val title: String?
    abstract val subtitle: String?
    abstract val payload: List<Any>
    abstract val isPaginated: Boolean
    /**
     * Collections and EmptyFavorites override this with a non-null Int, which Kotlin allows;
     * SingleResource keeps Int?.
     */
    abstract val orientation: Int?

    data class SingleResource(
        override val title: String? = "Workouts",
        override val subtitle: String? = "nice one, nice one, nice one, nice one, nice one, nice one, nice one, nice one",
        override val payload: MutableList<SingleResourceUIModel>,
        override val isPaginated: Boolean = false,
        override val orientation: Int? = 1,
        var onClick: (SingleResourceUIModel) -> Unit = {},
        var onChecked: (SingleResourceUIModel, Boolean) -> Unit = { _, _ -> },
        var onRecentlyAddedSeeAllClicked: (SingleResource, List<SandwichPageSections>) -> Unit = { _, _ -> },
    ) : SandwichPageSections()

    /**
     * Callbacks are constructor properties, so equals and hashCode include them; two sections with
     * equal payloads but different lambda instances compare unequal.
     */
    data class Collections(
        override val title: String? = "Collections",
        override val subtitle: String? = "nice too, nice too, nice too, nice too, nice too, nice too, nice too, nice too",
        override val payload: MutableList<CollectionUIModel>,
        override val isPaginated: Boolean = false,
        override val orientation: Int = 1,
        var onClick: (CollectionUIModel) -> Unit = {},
        var onChecked: (CollectionUIModel, Boolean) -> Unit = { _, _ -> }
    ) : SandwichPageSections()

    /**
     * Has no callbacks, and its payload is empty unless one is passed in.
     */
    data class EmptyFavorites(
        override val title: String? = "Empty Favorites",
        override val subtitle: String? = "",
        override val payload: List<Any> = listOf(),
        override val isPaginated: Boolean = false,
        override val orientation: Int = 1,
    ) : SandwichPageSections()

}
