/*
 * Loads images into an ImageView with Picasso, from either a file or a URL string. One drawable
 * resource serves as the placeholder, as the error image, and as the fallback when the request
 * cannot be built.
 */
package com.lorbetra.welvolor.util;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

import kotlin.text.StringsKt;

import timber.log.Timber;

final public class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public final void loadImageUrl(ImageView imageView, File imageFile, int defaultResource) {
        try {
            RequestCreator requestCreator = Picasso.get().load(imageFile);
            requestCreator.placeholder(defaultResource);
            requestCreator.error(defaultResource);
            // Exceptions thrown while building or starting the request are logged, and the default
            // resource is loaded instead. Failures during the load itself are covered by
            // error(defaultResource).
            requestCreator.into(imageView, null);
        } catch (Exception e) {
            Timber.e(e);
            Picasso.get().load(defaultResource).into(imageView, null);
        }
    }

    public final void loadImageUrl(ImageView imageView, String imageURL, int defaultResource) {
        // A blank or empty URL loads the default resource directly, so Picasso.load never receives
        // that text.
        if (StringsKt.isBlank(imageURL) || imageURL.length() == 0) {
            Picasso.get().load(defaultResource).into(imageView, null);
            return;
        }

        try {
            RequestCreator requestCreator = Picasso.get().load(imageURL);
            requestCreator.placeholder(defaultResource);
            requestCreator.error(defaultResource);
            requestCreator.into(imageView, null);
        } catch (Exception e) {
            Timber.e(e);
            Picasso.get().load(defaultResource).into(imageView, null);
        }
    }

}
