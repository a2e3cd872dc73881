/*
 * Logs each ExoPlayer transfer stage (setup, start, bytes moved and end) at debug level under the
 * CacheDataSource tag. Each message records only whether the transfer went over the network.
 */
package com.lorbetra.welvolor.util

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.TransferListener

import timber.log.Timber

class CacheDataSourceTransferListener: TransferListener {

    override fun onTransferInitializing(source: DataSource?, dataSpec: DataSpec?, isNetwork: Boolean) {
        Timber.tag("CacheDataSource").d("onTransferInitializing isNetwork:$isNetwork")

    }

    override fun onTransferEnd(source: DataSource?, dataSpec: DataSpec?, isNetwork: Boolean) {
        Timber.tag("CacheDataSource").d("onTransferEnd isNetwork:$isNetwork")

    }

    override fun onTransferStart(source: DataSource?, dataSpec: DataSpec?, isNetwork: Boolean) {
        Timber.tag("CacheDataSource").d("onTransferInitializing isNetwork:$isNetwork")

    }

    /**
     * Called repeatedly while data flows, so this can log often during playback.
     */
    override fun onBytesTransferred(source: DataSource?, dataSpec: DataSpec?, isNetwork: Boolean, bytesTransferred: Int) {
        // bytesTransferred is not logged, only the network flag.
        Timber.tag("CacheDataSource").d("onBytesTransferred isNetwork:$isNetwork")

    }

}
