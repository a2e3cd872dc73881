/*
 * Declares the presenter and view interfaces for the library screens, a lists pair and a workouts
 * pair, where each presenter attaches to its view and can detach from it.
 */
package com.lorbetra.welvolor.favotitelibrary

import com.lorbetra.welvolor.favoriteslibrary.FavoriteList
import com.lorbetra.welvolor.workoutlist.WorkoutUiModel

@Deprecated(
    message = "unification project"
)
interface LibraryContract {
    interface ListsPresenter {
        fun attach(view: ListsView)
        fun detach()
        fun sendLibraryMainScreenSeenEvent()
        fun sendWorkoutsSelectEvent()
    }

    interface ListsView {
        fun setContent(lists: List<FavoriteList>)
        fun showError()
    }

    interface WorkoutsPresenter {
        fun attach(view: DetailsView.Workouts)
        fun detach()
        fun itemRemovedFromList(itemId: Long)
        fun loadWorkoutsList()
        fun sendHeartClickEvent(workoutId: Long)
        fun sendScreenViewEvent()
        fun sendWorkoutClickEvent(workoutId: Long)
        fun setWorkoutsListId(workoutsListId: Long)
        fun workoutItemClicked(itemId: Long)
    }

    interface DetailsPresenter {
        fun attach(
            view: DetailsView.Workouts
        )
    }

    /**
     * Workouts sits nested under DetailsView, and both WorkoutsPresenter and DetailsPresenter
     * attach to that same view type.
     */
    interface DetailsView {
        interface Workouts {
            fun goToWorkoutDetail(id: Long)
            fun setContent(lists: List<WorkoutUiModel>, title: String)
            fun showError()
        }
    }
}
