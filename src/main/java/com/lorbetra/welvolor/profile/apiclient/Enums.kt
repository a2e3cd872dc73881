package com.lorbetra.welvolor.profile.apiclient

/**
 * Categories the session history is asked for, by the names the backend knows (those of the
 * GraphQL CategoriesType); NULL stands for a name it does not know.
 */
object Enums {
    enum class Category(private val categoryName: String) {
        EXERCISE("exercise"),
        MEDITATION("meditation"),
        SLEEP("sleep"),
        MUSIC("music"),
        ALL("all"),
        NULL("null");

        fun categoryName(): String = categoryName
    }
}
