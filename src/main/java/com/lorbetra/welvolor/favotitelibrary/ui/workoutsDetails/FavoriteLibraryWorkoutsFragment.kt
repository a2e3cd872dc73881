/*
 * Shows the workouts of one favorite list and hands user actions to an injected presenter, which
 * answers through setContent. Dependencies are injected in onActivityCreated. Each onResume
 * attaches this view, passes the list id taken from the arguments, requests the list and reports a
 * screen view. The adapter is built lazily on the first setContent and reused after that, and the
 * presenter is detached in onDestroy.
 */
package com.lorbetra.welvolor.favotitelibrary.ui.workoutsDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.favotitelibrary.LibraryContract
import com.lorbetra.welvolor.favotitelibrary.adapters.FavoriteWorkoutsAdapter
import com.lorbetra.welvolor.workoutlist.WorkoutUiModel

import javax.inject.Inject

@Deprecated(message = "unification project")
class FavoriteLibraryWorkoutsFragment : Fragment(), LibraryContract.DetailsView.Workouts,
    FavoriteWorkoutsAdapter.OnClickHandler {

    private var listId: Long? = null
    /**
     * Stays null until the first setContent, so the RecyclerView's layout manager and adapter are
     * set only once.
     */
    private var workoutsAdapter: FavoriteWorkoutsAdapter? = null

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: FavoriteWorkoutsPresenter

    override fun goToWorkoutDetail(id: Long) {
        navigator.goToWorkout(activity as AppCompatActivity, id)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection happens here, so navigator and presenter are usable only after this point,
        // which comes before onResume in the lifecycle.
        App.getAppComponent().inject(this)
    }

    override fun onCheckedChange(itemId: Long) {
        // The row is removed from the adapter first so it disappears at once, and then the
        // presenter is told.
        workoutsAdapter?.removeItem(itemId)
        presenter.itemRemovedFromList(itemId)
    }

    override fun onClick(id: Long) {
        presenter.workoutItemClicked(id)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_library_workouts, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        presenter.attach(this)
        // If there is a Bundle but it has no "listId", getLong returns 0, so setWorkoutsListId(0)
        // is called; only a null Bundle skips that call.
        listId = arguments?.getLong("listId")
        listId?.let {
            presenter.setWorkoutsListId(it)
        }
        // Runs whether or not a list id was set.
        presenter.loadWorkoutsList()

        presenter.sendScreenViewEvent()
    }

    override fun setContent(lists: List<WorkoutUiModel>, title: String) {
        if (workoutsAdapter == null) {
            workoutsAdapter = FavoriteWorkoutsAdapter(this)
            // Uses view!!, so setContent must only be called while the fragment's view exists.
            view!!.findViewById<RecyclerView>(R.id.library_workouts_details_recyclerview).layoutManager =
                LinearLayoutManager(context)
            view!!.findViewById<RecyclerView>(R.id.library_workouts_details_recyclerview).adapter =
                workoutsAdapter
        }
        // Each call replaces the adapter's items with the new list.
        workoutsAdapter?.setLists(lists)
        val listNameRes = view!!.findViewById<TextView>(R.id.library_workouts_details_title)
        listNameRes.text = when (title) {
            "default_workouts" -> "Workouts"
            else -> "Workouts"
        }
    }

    override fun showError() {
    }

    companion object {
        const val TAG = "library_workouts_fragment"

        @JvmStatic

        fun newInstance(listId: Long): FavoriteLibraryWorkoutsFragment {
            val fragment = FavoriteLibraryWorkoutsFragment()
            val args = Bundle()
            // Writes under the same "listId" key that onResume reads.
            args.putLong("listId", listId)
            fragment.arguments = args
            return fragment
        }
    }
}
