/*
 * Builds the adapter delegate for one mood card: bind fills the card's image and title from the
 * entity's resource ids and forwards clicks to onClick.
 */
package com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday

import android.widget.TextView
import com.lorbetra.welvolor.R
import com.google.android.material.imageview.ShapeableImageView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun feelTodayItemAdapterDelegate(onClick: (HowFeelTodayUiEntity) -> Unit = {}): AdapterDelegate<List<HowFeelTodayUiEntity>> =
    adapterDelegate<HowFeelTodayUiEntity, HowFeelTodayUiEntity>(R.layout.feel_today_item) {
        bind {
            val feelTodayImage = itemView.findViewById<ShapeableImageView>(R.id.feelTodayImageItem)
            feelTodayImage.setImageResource(item.imageRes)

            val feelTodayTitle = itemView.findViewById<TextView>(R.id.feelTodayTitleItem)
            feelTodayTitle.text = itemView.context.getString(item.nameRes)

            // The listener is set again on each bind, so a recycled row reports the item it now
            // shows.
            itemView.setOnClickListener { onClick(item) }
        }
    }
