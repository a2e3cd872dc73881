/*
 * Loads an image into an ImageView with Picasso, from either a file or a URL. The placeholder
 * drawable shows while loading and again if loading fails. If building or starting the request
 * throws, the exception is logged and the placeholder is loaded directly.
 */
package com.lorbetra.welvolor.util

import android.widget.ImageView

import com.squareup.picasso.Picasso

import java.io.File

import timber.log.Timber

object ImageLoader {

    fun loadImageUrl(
        imageView: ImageView,
        imageFile: File,
        placeholderDrawableId: Int
    ) {
        try {
            Picasso.get()
                .load(imageFile)
                .placeholder(placeholderDrawableId)
                .error(placeholderDrawableId)
                .into(imageView)
        } catch (e: Exception){
            // Only errors thrown while setting up the request land here. Load failures after
            // into() show the error drawable.
            Timber.e(e)
            Picasso.get()
                .load(placeholderDrawableId)
                .into(imageView)
        }
    }

    fun loadImageUrl(
        imageView: ImageView,
        imageUrl: String,
        placeholderDrawableId: Int
    ) {
        // Blank URLs, empty ones included, skip the request and show only the placeholder.
        if (imageUrl.isBlank() || imageUrl.isEmpty()) {
            Picasso.get()
                .load(placeholderDrawableId)
                .into(imageView)
            return
        }

        try {
            Picasso.get()
                .load(imageUrl)
                .placeholder(placeholderDrawableId)
                .error(placeholderDrawableId)
                .into(imageView)
        } catch (
            e: Exception
        ){
            Timber.e(e)
            Picasso.get()
                .load(placeholderDrawableId)
                .into(imageView)
        }
    }
}
