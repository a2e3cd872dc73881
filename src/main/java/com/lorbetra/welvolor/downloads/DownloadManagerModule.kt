package com.lorbetra.welvolor.downloads

import android.content.Context
import dagger.Module
import dagger.Provides
import java.io.File

/**
 * Provides the download manager of downloaded workout videos and the directory they are saved in.
 */
@Module
class DownloadManagerModule {

    @Provides
    @SaveDir
    fun provideSaveDir(context: Context): File = File(context.filesDir, "downloads").apply { mkdirs() }

    @Provides
    fun provideDownloadManager(downloadManagerImpl: DownloadManagerImpl): DownloadManager = downloadManagerImpl
}
