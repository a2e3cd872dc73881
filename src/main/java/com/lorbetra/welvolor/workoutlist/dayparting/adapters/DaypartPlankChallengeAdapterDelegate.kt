/*
 * Shows the plank challenge card in a RecyclerView through the adapter delegates library.
 * Positions holding a PlankSection are routed here, inflated from the plank widget layout, and
 * bound by ViewHolder.bind. bind loads the image, sets the title and subtitle, plays a tick
 * animation when the section is completed today, and forwards taps with the daypart and section
 * ids.
 */
package com.lorbetra.welvolor.workoutlist.dayparting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.squareup.picasso.Picasso

class DaypartPlankChallengeAdapterDelegate :
  AdapterDelegate<List<TodayGoodLifeSections>>(),
  DeeplinkDelegate,
  Disposable {

  /**
   * Matches only the exact id "plank".
   */
  override fun hasId(id: String) = id == "plank"

  override fun isForViewType(
    items: List<TodayGoodLifeSections>,
    position: Int,
  ) = items[position] is TodayGoodLifeSections.PlankSection

  /**
   * Payloads are ignored, and the cast relies on isForViewType having accepted this position.
   */
  override fun onBindViewHolder(
    items: List<TodayGoodLifeSections>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>,
  ) {
    (holder as ViewHolder).bind(items[position] as TodayGoodLifeSections.PlankSection)
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    ViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.today_daypart_plank_widget, parent, false),
    )

  class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(section: TodayGoodLifeSections.PlankSection) {
      Picasso
        .get()
        .load(section.image)
        .into(itemView.findViewById<ImageView>(R.id.today_daypart_plank_item_image))

      // The tick view is made visible before playAnimation so the animation can be seen.
      if (section.completedToday) {
        itemView.findViewById<LottieAnimationView>(R.id.quiz_tick_icon_animation).visible()
        itemView.findViewById<LottieAnimationView>(R.id.quiz_tick_icon_animation).playAnimation()
      }

      itemView.findViewById<TextView>(R.id.today_daypart_plank_item_title).apply {
        text = section.title
      }

      itemView.findViewById<TextView>(R.id.today_daypart_plank_item_description).apply {
        text = section.subtitle
      }

      itemView.setOnClickListener {
        // daypartId must be non-null when the card is tapped. A null throws NullPointerException
        // at click time, not during bind.
        section.onClick.invoke(section.daypartId!!, section.id)
      }
    }
  }

  /**
   * Nothing is held, so there is nothing to release.
   */
  override fun dispose() {
    return Unit
  }
}
