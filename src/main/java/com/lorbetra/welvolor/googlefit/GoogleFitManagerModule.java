/*
 * Provides the GoogleFitManager binding: it opens a key-value storage named "googlefit" for the
 * given Context and wraps both in a GoogleFitManagerImpl, marked singleton-scoped.
 */
package com.lorbetra.welvolor.googlefit;

import android.content.Context;

import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory;

import javax.inject.Singleton;

public final class GoogleFitManagerModule {
  @Singleton
  public final GoogleFitManager getGoogleFitManager(Context context) {
    KeyValueStorage storage = KeyValueStorageFactory.Companion.create("googlefit", context);
    return new GoogleFitManagerImpl(storage, context);
  }
}
