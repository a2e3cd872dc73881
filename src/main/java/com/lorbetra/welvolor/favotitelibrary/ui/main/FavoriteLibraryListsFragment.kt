/*
 * Shows the favorite lists in a vertical RecyclerView and reports a tapped list's id to the host
 * context. The injected presenter is attached in onResume and detached in onPause, so it only
 * delivers content while the fragment is resumed. setContent builds the adapter and wires the
 * RecyclerView on the first call, and later calls only swap the data. Injection in
 * onActivityCreated has to run before onResume first uses presenter.
 */
package com.lorbetra.welvolor.favotitelibrary.ui.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.favoriteslibrary.FavoriteList
import com.lorbetra.welvolor.favotitelibrary.LibraryContract
import com.lorbetra.welvolor.favotitelibrary.adapters.FavoritesListsAdapter

import javax.inject.Inject

@Deprecated("unification project")
class FavoriteLibraryListsFragment : Fragment(), LibraryContract.ListsView, FavoritesListsAdapter.OnClickHandler {

    @Inject
    lateinit var presenter: FavoriteListsPresenter

    private var listsAdapter: FavoritesListsAdapter? = null
    /**
     * Assigned only when the host context implements the listener, and onClick reads it without a
     * check, so the host must implement it.
     */
    lateinit var fragmentInteractionListener: OnFragmentInteractionListener

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        App.getAppComponent().inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            fragmentInteractionListener = context
        }
    }

    /**
     * The host is told about the selection first, and the selection analytics event is sent after
     * that.
     */
    override fun onClick(id: Long) {
        fragmentInteractionListener.userSelectedListToShow(id)
        presenter.sendWorkoutsSelectEvent()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_library_main, container, false)
    }

    override fun onPause() {
        super.onPause()
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        // Every resume attaches again, which starts a fresh load in the presenter, so the list is
        // reloaded each time the fragment returns to the foreground.
        presenter.attach(this)
        presenter.sendLibraryMainScreenSeenEvent()

    }

    /**
     * requireView throws if no view exists, so results must arrive while the view is alive. The
     * presenter clears its view in onPause, which stops later results from reaching this method.
     */
    override fun setContent(lists: List<FavoriteList>) {
        // The adapter and layout manager are created only once, on the first result, and this
        // fragment is passed as the adapter's click handler.
        if (listsAdapter == null) {
            listsAdapter = FavoritesListsAdapter(this)

            requireView().findViewById<RecyclerView>(R.id.library_main_recycler).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
            requireView().findViewById<RecyclerView>(R.id.library_main_recycler).apply {
                adapter = listsAdapter
            }
        }

        // On every call, including the first, the adapter's whole list is replaced with the
        // presenter's filtered result.
        listsAdapter?.setLists(lists)
    }

    override fun showError() {
    }

    interface OnFragmentInteractionListener {
        fun userSelectedListToShow(id: Long)
    }
    companion object {
        const val TAG = "library_lists_fragment"
        @JvmStatic
        fun newInstance() = FavoriteLibraryListsFragment()
    }
}
