package app.filter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the shared preferences used as offline storage.
 */
public final class OfflineStorage {
    public final SharedPreferences preferences;

    /**
     * Creates an instance, exposing the offline storage in the provided context.
     */
    public OfflineStorage(Context context) {
        // The file name is fixed, so renaming it would orphan every value stored under the old
        // name.
        preferences = context.getSharedPreferences("com.appboy.offline.storagemap", Context.MODE_PRIVATE);
    }
}
