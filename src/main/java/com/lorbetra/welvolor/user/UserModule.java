/*
 * Plain provider methods that construct a new NetworkDetailsProviderImpl for a given Context and a
 * new PlaybackCalendar. Neither method caches its result, so every call returns a separate object.
 */
package com.lorbetra.welvolor.user;

import android.content.Context;

import com.lorbetra.welvolor.core.utils.NetworkDetailsProvider;
import com.lorbetra.welvolor.core.utils.NetworkDetailsProviderImpl;
import com.lorbetra.welvolor.playback.models.PlaybackCalendar;

public class UserModule {
    public NetworkDetailsProvider provideNetworkDetailsProvider(Context context) {
        return new NetworkDetailsProviderImpl(context);
    }

    public PlaybackCalendar providePlaybackCalendar() {
        return new PlaybackCalendar();
    }
}
