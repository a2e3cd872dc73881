/*
 * Logs each ExoPlayer data transfer callback under the CacheDataSource tag, with the flag that
 * tells whether the transfer goes over the network. It changes nothing about playback.
 */
package com.lorbetra.welvolor.util;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import timber.log.Timber;

public final class CacheDataSourceTransferListener implements TransferListener {
    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        Timber.tag("CacheDataSource").d("onBytesTransferred isNetwork:" + isNetwork);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        Timber.tag("CacheDataSource").d("onTransferEnd isNetwork:" + isNetwork);
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        Timber.tag("CacheDataSource").d("onTransferInitializing isNetwork:" + isNetwork);
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        Timber.tag("CacheDataSource").d("onTransferInitializing isNetwork:" + isNetwork);
    }
}
