/*
 * Wraps an already-decoded Bitmap as a Resource without changing it; width, height and options are
 * ignored, and the wrapper reports the bitmap's byte size.
 */
package app.graphics.bitmap;

import android.graphics.Bitmap;

import app.decoder.Options;
import app.decoder.ResourceDecoder;
import app.resource.Resource;
import app.util.Util;

import java.io.IOException;

public final class BitmapPassthroughDecoder implements ResourceDecoder<Bitmap, Bitmap> {

    public static final class BitmapHolder implements Resource<Bitmap> {
        public final Bitmap bitmap;

        public BitmapHolder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public final Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public final Bitmap get() {
            return this.bitmap;
        }

        @Override
        public final int getSize() {
            return Util.getBitmapByteSize(this.bitmap);
        }

        /**
         * Does nothing: the bitmap is neither returned to a pool nor released by this holder.
         */
        @Override
        public final void recycle() {
        }
    }

    /**
     * Accepts every bitmap.
     */
    @Override
    public final boolean handles(Bitmap bitmap, Options options) throws IOException {
        return true;
    }

    @Override
    public final Resource decode(Bitmap bitmap, int width, int height, Options options) throws IOException {
        return new BitmapHolder(bitmap);
    }
}
