/*
 * Drives the all-collections screen. attach shows progress, loads the collections in a coroutine
 * on the main dispatcher, and turns them into a title row followed by one row per collection,
 * timing the load as it goes. detach cancels that load and drops the view. Clicks come back
 * through onItemClicked, which sends two analytics events with the collection's 1-based position
 * and then asks the view to open the collection's detail.
 */
package com.lorbetra.welvolor.allcollections

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.loadingtime.PerformanceTracker
import com.lorbetra.welvolor.loadingtime.PerformanceTrackingScenario
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import timber.log.Timber

class AllCollectionsPresenter @Inject constructor(
    private val allCollectionsRepository: AllCollectionsRepository,
    private val sendEvent: SendEvent,
    private val performanceTracker: PerformanceTracker
) {
    private var view: AllCollectionsScreen.View? = null

    /**
     * Kept from the last successful load so onItemClicked can work out the clicked collection's
     * position and the size of the list.
     */
    private var collections: List<Collection> = listOf()

    private var job: Job = Job()
    /**
     * Dispatchers.Main makes the view calls inside the coroutine run on the main thread.
     */
    private val scope = CoroutineScope(job + Dispatchers.Main)

    fun attach(view: AllCollectionsScreen.View) {
        this.view = view
        performanceTracker.start(PerformanceTrackingScenario.AllCollectionsView)
        view.showProgress()
        // The block uses the captured view argument, not the field, so detach() cancels the
        // coroutine to stop these calls.
        scope.launch {
            val result = allCollectionsRepository.loadAllCollections()
            if (result is Success) {
                collections = result.data
                view.hideProgress()
                val listItems = mutableListOf<AllCollectionsListSection>()
                val numberOfWorkouts = result.data.size
                // The header carries the number of collections loaded, for example 12 for a list
                // of 12.
                val titleSection =
                    AllCollectionsListSection.TitleSection(numberOfWorkouts)

                val collectionsListUI =
                    result.data.map { collection ->
                        AllCollectionsListSection.CollectionUiModel(
                            collection.id,
                            collection.title,
                            collection.description,
                            collection.image.landscape,
                            collection.workoutsCount,
                            collection.isNewCollection
                        )
                    }
                // The title goes first, so the adapter sees it at position 0 and sees collections
                // from position 1 on.
                listItems.add(titleSection)
                listItems.addAll(collectionsListUI)
                view.setCollectionsData(listItems)
                // The timing started in attach is stopped only on success.
                performanceTracker.stop(PerformanceTrackingScenario.AllCollectionsView)
            }
            if (result is Failure) {
                result.error?.let { error ->
                    view.hideProgress()
                    view.showErrorFetchingItems()
                    Timber.e(error)
                }
            }
        }
    }

    fun detach() {
        // Only the children are cancelled, so the job stays active and a later attach can still
        // launch on the same scope.
        job.cancelChildren()
        view = null
    }

    fun onItemClicked(collection: AllCollectionsListSection.CollectionUiModel) {
        // toMap below needs every element of this list, USER_ENGAGEMENT_EVENT included, to be a
        // pair.
        val params = listOf(

            USER_ENGAGEMENT_EVENT,
            "screenName" to "allCollection",
            "elementType" to "listed_image_tile",
            "contentType" to "collection",
            "contentId" to "${collection.id}"
        )
        val position = collections.indexOfFirst { it.id == collection.id }
        // Positions are 1-based: the third of five collections gives contentPosition 3 and
        // contentMaxPosition 5, and an id that isn't in the list gives 0.
        val positionParam = "contentPosition" to "${position+1}"
        val maxNumberItemsParam = "contentMaxPosition" to "${collections.size}"
        sendEvent.send("allCollections_collection_select", params.plus(positionParam).plus(maxNumberItemsParam).toMap())

        // The Snowplow event repeats the same lookup, so both events report the same position.
        var indexOfCollection = -1
        for((index,element) in collections.withIndex()){
            if(element.id == collection.id){
                indexOfCollection = index
                break
            }
        }
        val positionForSnowPlowEvent = indexOfCollection+1
        val parameters = mapOf(
            "screenName" to "allCollections",
            "contentType" to "collection",
            "contentId" to "${collection.id}",
            "contentPosition" to "${positionForSnowPlowEvent}",
            "contentMaxPosition" to "${collections.size}"
        ).toMutableMap()
        parameters["eventType"] = "click"
        parameters["clickType"] = "navigationClick"
        sendEvent.sendSnowplowEvent(parameters)
        // After detach the view is null, so navigation is skipped.
        view?.run { goToCollectionDetail(collection.id) }

    }
}
