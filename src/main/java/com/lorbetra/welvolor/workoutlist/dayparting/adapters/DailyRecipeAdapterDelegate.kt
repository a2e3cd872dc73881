/*
 * Displays one recipe entry in a RecyclerView built from a list of TodayGoodLifeSections, using
 * the adapterdelegates library. The delegate claims positions that hold a TodayRecipeSection,
 * inflates today_recipe_item for them and leaves binding to its ViewHolder. The ViewHolder loads
 * the image with Picasso, fills in the texts and sends clicks and favourite toggles back to the
 * section's callbacks. The delegate also reports the deeplink id "recipe".
 */
package com.lorbetra.welvolor.workoutlist.dayparting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

class DailyRecipeAdapterDelegate : AdapterDelegate<List<TodayGoodLifeSections>>(),
  DeeplinkDelegate, Disposable {
  override fun dispose() {

  }

  /**
   * Matches only the exact, case-sensitive string "recipe".
   */
  override fun hasId(id: String): Boolean = id == "recipe"


  override fun isForViewType(items: List<TodayGoodLifeSections>, position: Int): Boolean =
    items[position] is TodayGoodLifeSections.TodayRecipeSection

  override fun onBindViewHolder(
    items: List<TodayGoodLifeSections>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: List<Any>
  ) {
    // These casts rely on the library calling this only for positions where isForViewType returned
    // true; any other holder or item type would throw ClassCastException.
    val vHolder = holder as ViewHolder
    val item = items[position] as TodayGoodLifeSections.TodayRecipeSection
    vHolder.bind(item)
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    // attachToRoot is false because RecyclerView attaches the item view itself.
    val view = LayoutInflater.from(parent.context).inflate(
      R.layout.today_recipe_item,
      parent,
      false
    )
    return ViewHolder(view)
  }

  class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * For duration 20 and category "Dinner", this gives the duration_in_mins string formatted with
     * 20, followed by " - Dinner".
     */
    private fun buildFlagText(duration: Int, category: String): String {
      return "${itemView.context.getString(R.string.duration_in_mins, duration)} - $category"
    }

    fun bind(section: TodayGoodLifeSections.TodayRecipeSection) {

      itemView.apply {

        Picasso.get()
          .load(section.recipe.image)
          .into(findViewById<ImageView>(R.id.daily_recipe_item_image))

        // A recycled holder still carries the previous item's listener, so it is removed before
        // isChecked is set; otherwise this setter would report a favourite change that the user
        // never made.
        findViewById<CheckBox>(R.id.daily_recipe_heart_check).setOnCheckedChangeListener(null)
        findViewById<CheckBox>(R.id.daily_recipe_heart_check).isChecked =
          section.recipe.listed

        findViewById<TextView>(R.id.daily_recipe_flag).text =
          buildFlagText(section.recipe.duration, section.recipe.category)

        findViewById<TextView>(R.id.daily_recipe_item_title).text = section.recipe.title
        findViewById<TextView>(R.id.daily_recipe_item_description).text =
          section.recipe.description

        findViewById<ImageView>(R.id.daily_recipe_item_image).setOnClickListener {
          section.onClick.invoke(section.recipe)
        }
        // The frame and the add button both call onSeeAllClick with the same recipe.
        findViewById<ConstraintLayout>(R.id.daily_recipe_item_add_frame).setOnClickListener {
          section.onSeeAllClick.invoke(section.recipe)
        }

        findViewById<TextView>(R.id.daily_recipe_add_button).setOnClickListener {
          section.onSeeAllClick.invoke(section.recipe)
        }

        // Both branches set visibility, because a recycled view keeps whatever state the previous
        // item left.
        if (section.recipe.free) {
          findViewById<TextView>(R.id.daily_recipe_free_label).visible()
        } else {
          findViewById<TextView>(R.id.daily_recipe_free_label).gone()
        }

        // The listener is attached only after the checked state is restored, so only user toggles
        // reach onRecipeFavorited.
        findViewById<CheckBox>(R.id.daily_recipe_heart_check)
          .setOnCheckedChangeListener { _, isChecked ->
            section.onRecipeFavorited.invoke(section.recipe, isChecked)
          }
      }

    }
  }
}
