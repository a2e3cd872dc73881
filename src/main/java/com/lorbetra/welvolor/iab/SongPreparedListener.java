package com.lorbetra.welvolor.iab;

/**
 * Hears when the billing helper's setup has finished, successfully or not.
 */
public interface SongPreparedListener {

    void onIabSetupFinished(CastStateListener result);
}
