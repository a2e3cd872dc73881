/*
 * Supplies an AdapterDelegates delegate that renders RecommendedItemUiEntity rows of a
 * DisplayableRecommended list with the recommended_item layout. Each bind loads the item's image
 * through Glide, fills three text views and sends taps, by resource type, to one of two optional
 * callbacks.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended

import android.widget.ImageView
import android.widget.TextView
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.utils.dip
import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.DisplayableRecommended
import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.RecommendedItemUiEntity
import com.lorbetra.welvolor.ui.dailyquiz.recommended.domain.ResourceType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate

/**
 * Both callbacks default to null, so a tap on a type whose callback was not supplied does nothing.
 */
fun recommendedAdapterDelegate(onPlaySong: ((RecommendedItemUiEntity) -> Unit)? = null, onPlayWorkout: ((RecommendedItemUiEntity) -> Unit)? = null) =
    adapterDelegate<RecommendedItemUiEntity, DisplayableRecommended>(R.layout.recommended_item) {
        bind {
            // CenterCrop runs before RoundedCorners, so the 8 dp radius rounds the already cropped
            // image.
            Glide.with(itemView)
                .load(item.imageUrl)
                .transform(
                    CenterCrop(),
                    RoundedCorners(context.dip(8))

                ).into(
                    itemView.findViewById<ImageView>(R.id.recommendedItemImage)
                )


            itemView.findViewById<TextView>(R.id.recommendedItemLabel).text = item.label
            itemView.findViewById<TextView>(R.id.recommendedItemTitle).text = item.title
            itemView.findViewById<TextView>(R.id.recommendedItemDescription).text = item.description


            // The listener is set again on every bind, so a recycled view reports its current
            // item.
            itemView.setOnClickListener {
                when (item.resourceType) {
                    ResourceType.MUSIC_FOR_FOCUS -> {
                        onPlaySong?.invoke(item)
                    }
                    ResourceType.MEDITATION -> {
                        onPlaySong?.invoke(item)
                    }
                    else -> {
                        // Every resource type other than the two above goes to the workout
                        // callback.
                        onPlayWorkout?.invoke(item)
                    }
                }
            }
        }
    }
