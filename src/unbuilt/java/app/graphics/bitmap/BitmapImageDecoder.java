/*
 * Decodes an ImageDecoder source into a Bitmap, passing the requested width, height and options to
 * a DecodeListener. It logs the decoded size next to the requested size, then wraps the bitmap in
 * a BitmapResource tied to this decoder's pool. decode is the interface entry point and only
 * forwards to decodeSource.
 */
package app.graphics.bitmap;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import app.bitmappool.BitmapPoolAdapter;
import app.decoder.Options;
import app.decoder.ResourceDecoder;
import app.imagedecoding.DecodeListener;
import app.resource.Resource;

import java.io.IOException;

public final class BitmapImageDecoder implements ResourceDecoder<ImageDecoder.Source, Bitmap> {
    private static final String TAG = "BitmapImageDecoder";
    /**
     * Every BitmapResource this decoder returns shares this pool, so recycling any of them puts
     * its bitmap here.
     */
    public final BitmapPoolAdapter pool = new BitmapPoolAdapter();

    public final BitmapResource decodeSource(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Bitmap decodeBitmap = ImageDecoder.decodeBitmap(source, new DecodeListener(width, height, options));
        // Level 2 is Log.VERBOSE, so the size message is built only when verbose logging is
        // enabled for this tag.
        if (Log.isLoggable(TAG, 2)) {
            StringBuilder builder = android.support.v4.media.d_2.l("Decoded [");
            builder.append(decodeBitmap.getWidth());
            builder.append("x");
            builder.append(decodeBitmap.getHeight());
            builder.append("] for [");
            builder.append(width);
            builder.append("x");
            builder.append(height);
            builder.append("]");
            Log.v(TAG, builder.toString());
        }
        return new BitmapResource(decodeBitmap, this.pool);
    }

    /**
     * Accepts every source; nothing is inspected before decoding.
     */
    @Override
    public final boolean handles(ImageDecoder.Source source, Options options) throws IOException {
        return true;
    }

    @Override
    public final Resource decode(ImageDecoder.Source source, int width, int height, final Options options) throws IOException {
        return decodeSource(source, width, height, options);
    }
}
