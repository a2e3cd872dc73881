// Stand-in for ExoPlayer's extension-cast SessionAvailabilityListener (extension-cast is not
// served): told when a cast session starts and ends.
package com.google.android.exoplayer2.ext.cast;

public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
