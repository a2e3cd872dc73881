/*
 * Pool that keeps nothing: both getters allocate a new bitmap per call, and clear and trimToSize
 * do nothing.
 */
package app.bitmappool;

import android.graphics.Bitmap;

public class BitmapPoolAdapter implements BitmapPool {
    @Override
    public final void clear() {
    }

    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public final Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        // Recycled at once, so the caller must not use the bitmap after put.
        bitmap.recycle();
    }

    @Override
    public final void trimToSize(int size) {
    }
}
