/*
 * Gson-mapped models for the sections of the Today response. Each subclass maps its JSON keys onto
 * lateinit properties through @SerializedName, and Gson fills those fields reflectively. If a key
 * is missing from the JSON, its property stays uninitialized, and reading it throws
 * UninitializedPropertyAccessException.
 */
package com.lorbetra.welvolor.workoutlist

import com.google.gson.annotations.SerializedName

sealed class TodaySection {
  class Header : TodaySection() {
    @SerializedName("title")
    lateinit var title: String

    @SerializedName("items")
    lateinit var items: List<WorkoutListItem>
  }

  class FeaturedCollection : TodaySection() {
    @SerializedName("title")
    lateinit var title: String

    @SerializedName("item")
    lateinit var item: CollectionItem
  }

  /**
   * TopPicks and Trending have the same shape (title, subtitle and workout items) and differ only
   * in their type.
   */
  class TopPicks : TodaySection() {
    @SerializedName("title")
    lateinit var title: String

    @SerializedName("subtitle")
    lateinit var subtitle: String

    @SerializedName("items")
    lateinit var items: List<WorkoutListItem>
  }

  class Trending : TodaySection() {
    @SerializedName("title")
    lateinit var title: String

    @SerializedName("subtitle")
    lateinit var subtitle: String

    @SerializedName("items")
    lateinit var items: List<WorkoutListItem>
  }

  /**
   * Holds a list of collection items under "items", while FeaturedCollection holds a single one
   * under "item".
   */
  class PopularCollection : TodaySection() {
    @SerializedName("title")
    lateinit var title: String

    @SerializedName("items")
    lateinit var items: List<CollectionItem>
  }

  /**
   * Has no title, only the list of filter-group categories.
   */
  class FilterGroups : TodaySection() {
    @SerializedName("items")
    lateinit var items: List<FilterGroupCategory>
  }
}
