/*
 * Shows a featured collection card in a RecyclerView through the adapter delegates library.
 * isForViewType claims positions holding a TodayCollectionSection. onCreateViewHolder inflates the
 * collection widget layout, and onBindViewHolder passes the section to ViewHolder.bind. bind fills
 * the image and texts, sets the favorite checkbox, and wires taps to the section's own callbacks.
 * The delegate keeps no state, so each bind reads everything from the section it gets.
 */
package com.lorbetra.welvolor.workoutlist.dayparting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

class DaypartCollectionAdapterDelegate :
  AdapterDelegate<List<TodayGoodLifeSections>>(),
  DeeplinkDelegate,
  Disposable {

  /**
   * Matches only the exact id "featured_collection"; any other string, including different casing,
   * returns false.
   */
  override fun hasId(id: String) = id == "featured_collection"

  override fun isForViewType(
    items: List<TodayGoodLifeSections>,
    position: Int,
  ) = items[position] is TodayGoodLifeSections.TodayCollectionSection

  /**
   * Payloads are ignored, so every bind redraws the whole card. The casts hold because the library
   * only routes positions here that isForViewType accepted.
   */
  override fun onBindViewHolder(
    items: List<TodayGoodLifeSections>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>,
  ) {
    (holder as ViewHolder).bind(items[position] as TodayGoodLifeSections.TodayCollectionSection)
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    ViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.today_daypart_collection_widget, parent, false),
    )

  class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(section: TodayGoodLifeSections.TodayCollectionSection) {
      // Picasso loads the image asynchronously and sets it on the ImageView once the load
      // finishes, so bind returns before the image appears.
      Picasso
        .get()
        .load(section.collection.image)
        .into(itemView.findViewById<ImageView>(R.id.collection_widget_item_image))

      itemView.findViewById<TextView>(R.id.collection_widget_type_collection_title_text)
        .text =
        section.collection.title

      // workoutsCount fills the placeholder in the amount_workouts string resource; a count of 12
      // is formatted into that text as 12.
      itemView.findViewById<TextView>(R.id.collection_widget_type_collection_size_text)
        .text =
        view.resources.getString(
          R.string.amount_workouts,
          section.collection.workoutsCount,
        )

      itemView.findViewById<TextView>(R.id.collection_widget_type_collection_description_text)
        .text =
        section.collection.description

      // Detach the listener of a recycled binding so setting the state doesn't report it
      itemView.findViewById<CheckBox>(R.id.collection_widget_type_heart_check)
        .setOnCheckedChangeListener(null)

      // The state is set while no listener is attached, so restoring a favorite from the data does
      // not call onCollectionFavorited.
      itemView.findViewById<CheckBox>(R.id.collection_widget_type_heart_check)
        .isChecked = section.collection.isFavorite

      // The new listener captures the section bound here. A user toggle reports that collection
      // with the new checked value.
      itemView.findViewById<CheckBox>(R.id.collection_widget_type_heart_check)
        .setOnCheckedChangeListener { _, isChecked ->
          section.onCollectionFavorited.invoke(section.collection, isChecked)
        }

      // The button and the rest of the card lead to separate callbacks, onSeeAllClick and onClick,
      // each given the same collection.
      itemView.findViewById<Button>(R.id.collection_widget_see_workouts_button)
        .setOnClickListener {
          section.onSeeAllClick.invoke(section.collection)
        }

      itemView.setOnClickListener { section.onClick.invoke(section.collection) }
    }
  }

  /**
   * Nothing is held, so there is nothing to release.
   */
  override fun dispose() {
    return Unit
  }
}
