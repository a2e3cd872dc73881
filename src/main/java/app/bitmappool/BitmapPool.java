/*
 * Contract for reusing bitmaps: fetch by size and config, hand back, then trim or empty the pool.
 */
package app.bitmappool;

import android.graphics.Bitmap;

public interface BitmapPool {
    void clear();

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap getDirty(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    void trimToSize(int size);
}
