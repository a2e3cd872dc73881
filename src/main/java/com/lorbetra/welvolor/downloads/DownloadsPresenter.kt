/*
 * Loads downloaded items through a use case and sends the outcome to an attached view. The view
 * gets a list, a placeholder for an empty result, or a message on failure. The presenter is its
 * own coroutine scope and passes itself to the use case. attach must come before getDownloads, and
 * detach tears down the subscription, the job and the view reference. The time trace for the page
 * is also stopped from here.
 */
package com.lorbetra.welvolor.downloads

import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.offlineplayback.usecase.GetDownloadedItemsUseCase
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Job

import kotlinx.coroutines.Dispatchers

class DownloadsPresenter
@Inject constructor(
    private val getDownloadedItemsUseCase: GetDownloadedItemsUseCase,
    private val resourceProvider: ResourceProvider,
    private val tracingOfTimeTracker: TracingOfTimeTracker
) : DownloadsContract.Presenter, CoroutineScope {

    // Cleared by detach; the later view?. calls then do nothing.
    private var view: DownloadsContract.View? = null
    // Parent of the scope; once cancelled in detach, any coroutine started in this scope is
    // cancelled at once.
    private val job: CompletableJob = Job()
    // Coroutines launched in this scope run on the Main dispatcher.
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    override fun detach() {
        // The trace is stopped here even if no result ever arrived.
        stopTracing(
            "downloads_page",
            TracingOfTimeNamingEnum.DOWNLOAD_PAGE
        )
        getDownloadedItemsUseCase.unsubscribe()
        job.cancel(null)
        view = null
    }

    override fun attach(view: DownloadsContract.View) {
        this.view = view
    }

    override fun getDownloads() {
        // Passing this ties the use case's work to the presenter's scope.
        getDownloadedItemsUseCase.subscribe(this) {
            when (it) {
                is Success -> it.data.let { items ->
                    if (items.isEmpty())
                        // An empty list counts as success but shows the placeholder instead of the
                        // list.
                        view?.showPlaceholder()
                    else
                        view?.setItems(items)
                }
                is Failure -> it.error?.let { error ->
                    stopTracing(
                        "downloads_page",
                        TracingOfTimeNamingEnum.DOWNLOAD_PAGE
                    )
                    // A Failure with a null error shows nothing. A null localizedMessage falls
                    // back to the no-connection string.
                    view?.showSnackbar(
                        error.localizedMessage
                            ?: resourceProvider.getString(R.string.error_no_connection)
                    )
                }
            }
        }
    }

    override fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum) =
        tracingOfTimeTracker.stopTracing(screenName, tracingName)
}
