/*
 * Shows a section header row in a RecyclerView through the adapter delegates library. Positions
 * holding a HeaderSection are routed here, inflated from the header layout, and bound by
 * ViewHolder.bind. bind sets the title, then shows or hides the daily plan button according to the
 * section's showButton flag.
 */
package com.lorbetra.welvolor.workoutlist.dayparting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Disposable
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.deeplinksmanager.DeeplinkDelegate
import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class DaypartSectionHeaderAdapterDelegate :
  AdapterDelegate<List<TodayGoodLifeSections>>(),
  DeeplinkDelegate,
  Disposable {

  /**
   * Matches only the exact id "header".
   */
  override fun hasId(id: String) = id == "header"

  override fun isForViewType(
    items: List<TodayGoodLifeSections>,
    position: Int,
  ) = items[position] is TodayGoodLifeSections.HeaderSection

  /**
   * Payloads are ignored, and the cast relies on isForViewType having accepted this position.
   */
  override fun onBindViewHolder(
    items: List<TodayGoodLifeSections>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>,
  ) {
    (holder as ViewHolder).bind(items[position] as TodayGoodLifeSections.HeaderSection)
  }

  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
    ViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.today_daypart_section_header, parent, false),
    )

  class ViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    fun bind(section: TodayGoodLifeSections.HeaderSection) {
      itemView.findViewById<TextView>(R.id.daypart_section_title).apply {
        text = section.title
      }

      // Both branches set the button's visibility because a recycled holder may still carry the
      // state from an earlier header. When visible, a tap runs onButtonClick for this section.
      if (section.showButton) {
        itemView.findViewById<Button>(R.id.button_daily_plan).apply {
          visible()
          setOnClickListener {
            section.onButtonClick.invoke()
          }
        }
      } else {
        itemView.findViewById<Button>(R.id.button_daily_plan).apply {
          // gone rather than invisible, so the hidden button takes no space in the layout.
          gone()
        }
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
