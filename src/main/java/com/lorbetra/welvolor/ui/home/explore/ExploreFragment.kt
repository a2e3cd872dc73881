/*
 * Shows the explore tab, with six navigation tiles and a search bar. Each tile click goes to the
 * presenter, which logs it and calls back goToSandwichPage with a page id. On attach, the
 * presenter pushes visibility for the meditation tile and the search bar. Injection must run
 * before any listener fires or attach is called.
 */
package com.lorbetra.welvolor.ui.home.explore

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.Navigator

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_explore.*

class ExploreFragment : Fragment(R.layout.fragment_explore), ExploreContract.View {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: ExplorePresenter

    @Inject
    lateinit var sendEvent: SendEvent

    private fun goToSearchActivity() {
        val activity = requireActivity()
        navigator.goToSearch(
            activity, edit_search as View
        )
    }

    override fun goToSandwichPage(sandwichPageId: Long) {
        navigator.goToSandwichPage(requireActivity(), sandwichPageId)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This only cancels the presenter's job; the presenter keeps its view reference.
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Injection has to come first: the lateinit fields below throw if they are read before it.
        App.getAppComponent().inject(this)

        navigation_exercise.setOnClickListener { presenter.exerciseClicked() }
        navigation_challenges.setOnClickListener { presenter.challengesClicked() }
        navigation_sleep.setOnClickListener { presenter.sleepClicked() }
        navigation_nutrition.setOnClickListener { presenter.nutritionClicked() }
        navigation_meditation.setOnClickListener { presenter.meditationClicked() }
        navigation_music.setOnClickListener { presenter.musicForFocusClicked() }
        // The tap is caught by a transparent overlay, while edit_search itself is passed on to the
        // navigator.
        edit_search_transparent_click.setOnClickListener { goToSearchActivity() }

        // Attach runs last, so the visibility callbacks it triggers reach views that are already
        // bound.
        presenter.attach(this)
    }

    override fun updateMeditationButtonVisibility(isAvailable: Boolean) {
        navigation_meditation.visibility =
            if (isAvailable) View.VISIBLE else View.GONE
    }

    override fun updateSearchBarVisibility(isAvailable: Boolean) {
        edit_search.visibility =
            if (isAvailable) View.VISIBLE else View.GONE
    }

    companion object {
        fun newInstance() =
            ExploreFragment()
    }
}
