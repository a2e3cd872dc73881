/*
 * Loads favorite lists through LoadListsUseCase when a view attaches, keeps those whose name
 * contains "workouts" in any case, and passes them to the view. A failure that carries an error
 * triggers showError instead. The only state is the view reference: attach sets it, detach clears
 * it, and a result reaches whichever view is attached when the load finishes, if any. The two send
 * methods report analytics through SendEvent, each as a named event plus a Snowplow event.
 */
package com.lorbetra.welvolor.favotitelibrary.ui.main

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.favoriteslibrary.FavoriteList
import com.lorbetra.welvolor.favoriteslibrary.LoadListsUseCase
import com.lorbetra.welvolor.favotitelibrary.LibraryContract

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@Deprecated("unification project")
class FavoriteListsPresenter @Inject constructor(
    private val loadListsUseCase: LoadListsUseCase,
    private val sendEvent: SendEvent
):
    LibraryContract.ListsPresenter {

    private var view: LibraryContract.ListsView? = null

    override fun attach(viewToAttach: LibraryContract.ListsView) {
        view = viewToAttach
        // A new main-dispatcher scope is created for each attach and is not cancelled on detach. A
        // load that finishes after detach is dropped because view is null by then.
        CoroutineScope(Dispatchers.Main).launch {
            val deferred = async {
                loadListsUseCase.loadLists()
            }
            // The use case runs in a child coroutine and is awaited at once, so this coroutine
            // suspends until the result is ready.
            val result = deferred.await()
            if (result is Success) {
                val lists = result.data as List<FavoriteList>

                // keep only the workout lists
                val filtered: List<FavoriteList> = lists.filter { fList  ->
                    fList.name.contains("workouts", ignoreCase = true)
                }

                // For example, lists named "default_workouts", "Runs" and "My Workouts" leave only
                // the first and the last.
                view?.setContent(filtered)
            }
            if (result is Failure) {
                // A Failure whose error is null leaves the view unchanged.
                result.error?.let {
                    view?.showError()
                }
            }
        }
    }

    override fun detach() {
        view = null
    }

    override fun sendLibraryMainScreenSeenEvent() {
        val properties = sendEvent.createPropertiesMap("screen_view", "library")
        sendEvent.send("library", properties)

        // Snowplow
        val evt = sendEvent.createSNPLPropertiesMap(
            "view",
            "libraryTab"
        )
        sendEvent.sendSnowplowEvent(evt)
    }

    override fun sendWorkoutsSelectEvent() {
        // The properties are copied into a mutable map so that eventAction can be added before the
        // event is sent.
        val properties = sendEvent.createPropertiesMap("user_engagement", "library").toMutableMap()
        properties["eventAction"] = "navigation_click"
        sendEvent.send("library_workouts_select", properties)

        // Snowplow
        sendEvent.sendSnowplowEvent(
            sendEvent.createSNPLPropertiesMap(
                "view",
                "libraryWorkouts"
            )
        )
    }
}
