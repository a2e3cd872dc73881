/*
 * Holds a non-null Bitmap together with the pool it is handed to on recycle. getSize reports its
 * byte size and initialize readies it for drawing. Use obtain when the bitmap may be null, because
 * the constructor throws on null.
 */
package app.graphics.bitmap;

import android.graphics.Bitmap;

import app.bitmappool.BitmapPool;
import app.resource.Initializable;
import app.resource.Resource;
import app.util.Util;

public final class BitmapResource implements Resource<Bitmap>, Initializable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        this.bitmap = bitmap;
        if (bitmapPool == null) {
            throw new NullPointerException("BitmapPool must not be null");
        }
        this.bitmapPool = bitmapPool;
    }

    /**
     * Returns null instead of throwing for a null bitmap, but a null pool still throws from the
     * constructor.
     */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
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

    @Override
    public final void initialize() {
        this.bitmap.prepareToDraw();
    }

    @Override
    public final void recycle() {
        // Hands the bitmap to the pool that was given at construction, not to a fresh one.
        this.bitmapPool.put(this.bitmap);
    }
}
