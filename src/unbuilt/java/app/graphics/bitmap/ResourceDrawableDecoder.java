/*
 * Adapts any Bitmap decoder so that it produces BitmapDrawable resources. handles defers to the
 * wrapped decoder, and decode runs that decoder, then wraps its bitmap resource with these
 * Resources in a BitmapDrawableResource.
 */
package app.graphics.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import app.decoder.Options;
import app.decoder.ResourceDecoder;
import app.resource.Resource;

import java.io.IOException;

public final class ResourceDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    public final ResourceDecoder<DataType, Bitmap> bitmapDecoder;
    public final Resources resources;

    public ResourceDrawableDecoder(Resources resources, ResourceDecoder<DataType, Bitmap> resourceDecoder) {
        this.resources = resources;
        this.bitmapDecoder = resourceDecoder;
    }

    @Override
    public final Resource<BitmapDrawable> decode(DataType data, int width, int height, Options options) throws IOException {
        Resource<Bitmap> decode = this.bitmapDecoder.decode(data, width, height, options);
        // A null result from the wrapped decoder is passed on as null rather than wrapped.
        if (decode == null) {
            return null;
        }
        return new BitmapDrawableResource(this.resources, decode);
    }

    @Override
    public final boolean handles(DataType data, Options options) throws IOException {
        return this.bitmapDecoder.handles(data, options);
    }
}
