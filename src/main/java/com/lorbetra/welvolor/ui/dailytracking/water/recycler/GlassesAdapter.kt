/*
 * Builds the adapter delegate that draws one glass row per GlassUiEntity and passes that row's
 * volume to the plus or minus callback when its button is tapped.
 */
package com.lorbetra.welvolor.ui.dailytracking.water.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.setDebounceClickListener
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.GlassUiEntity
import com.lorbetra.welvolor.ui.dailytracking.water.domain.entity.LiquidValue
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

fun glassesDelegate(
    plusClick: (LiquidValue) -> Unit,
    minusClick: (LiquidValue) -> Unit,
): AdapterDelegate<List<GlassUiEntity>> {
    return adapterDelegate<GlassUiEntity, GlassUiEntity>(R.layout.item_water_track_glass_entries) {
        // bind runs again each time a recycled view gets a new item, so listeners and visibility
        // are set here and read the current item when clicked.
        bind {
            itemView.findViewById<ImageView>(R.id.itemGlassPlus).setDebounceClickListener {
                plusClick(item.volume)
            }
            // Set in both directions so a recycled row does not keep the hidden or shown state of
            // its previous item.
            itemView.findViewById<ImageView>(R.id.itemGlassMinus).visibility =
                if (item.removeEnabled) View.VISIBLE else View.GONE
            itemView.findViewById<ImageView>(R.id.itemGlassMinus)
                .setDebounceClickListener {
                    minusClick(item.volume)
                }
            with(itemView.findViewById<TextView>(R.id.itemGlassSizeTv)) {
                text = item.volumeText
            }
            itemView.findViewById<TextView>(R.id.itemGlassTypeTv).text =
                getString(item.nameRes)
        }
    }
}
