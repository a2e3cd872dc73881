/*
 * Dagger module that provides the downloads screen presenter. Dagger supplies the use case and
 * resource provider, and the method returns the concrete presenter as the contract interface.
 */
package com.lorbetra.welvolor.downloads.di

import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.downloads.DownloadsContract
import com.lorbetra.welvolor.downloads.DownloadsPresenter
import com.lorbetra.welvolor.offlineplayback.usecase.GetDownloadedItemsUseCase
import dagger.Module
import dagger.Provides

@Module
class DownloadsModule {
    /**
     * Unscoped, so Dagger calls this for each injection and each one gets a new presenter.
     */
    @Provides
    fun providesDownloadsPresenter(getDownloadedItemsUseCase: GetDownloadedItemsUseCase, resourceProvider: ResourceProvider)
            : DownloadsContract.Presenter {
        return DownloadsPresenter(getDownloadedItemsUseCase, resourceProvider)
    }
}
