/*
 * Runs the explore screen. It inflates the layout, gets its fields from the app component, and
 * passes each category tile click to ExplorePresenter. The presenter logs the click and calls
 * goToSandwichPage back to open that page through Navigator. The bottom bar and the search field
 * are handled here directly. The presenter is attached at the end of onCreate and detached in
 * onDestroy.
 */
package com.lorbetra.welvolor.newExplore

import android.os.Bundle
import android.view.View
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.Navigator
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.android.synthetic.main.activity_explore.*
import javax.inject.Inject

class ExploreActivity : BaseActivity(), ExploreContract.View {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var presenter: ExplorePresenter

    @Inject
    lateinit var sendEvent: SendEvent

    override val eventHandler: EventHandler
        get() = sendEvent

    /**
     * The same "2" is hard-coded as contentId in the presenter's tile click events.
     */
    override var SCREEN_CONTENT_ID: String? = "2"

    override val SCREEN_CONTENT_TYPE: String = "exploreTab"

    override val SCREEN_NAME: String = "exploreTab"

    override fun goToSandwichPage(sandwichPageId: Long) {
        navigator.goToSandwichPage(this, sandwichPageId)
    }

    /**
     * finishAffinity also closes the activities below this one in the task, so back leaves the
     * app's stack rather than returning to an earlier screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_explore)
        // Injection must come before any use of presenter, navigator or sendEvent, because they
        // are lateinit and throw if read while unset.
        App.getAppComponent().inject(this)
        setupBottomNavigation()
        // challengesClicked is not declared in ExploreContract.Presenter, so this call needs the
        // concrete ExplorePresenter type.
        navigation_exercise.setOnClickListener {
            presenter.exerciseClicked()
        }
        navigation_challenges.setOnClickListener {
            presenter.challengesClicked()
        }
        navigation_sleep.setOnClickListener {
            presenter.sleepClicked()
        }
        navigation_nutrition.setOnClickListener {
            presenter.nutritionClicked()
        }
        navigation_meditation.setOnClickListener {
            presenter.meditationClicked()
        }
        navigation_music.setOnClickListener {
            presenter.musicForFocusClicked()
        }
        edit_search_transparent_click.setOnClickListener {
            goToSearchActivity()
        }
        // Attach runs last so the visibility callbacks it triggers reach views that are already
        // inflated.
        presenter.attach(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        // Marks the explore tab again when coming back from another screen; if this fires the item
        // listener, tab_explore has no branch there, so nothing navigates.
        bottom_navigation.selectedItemId = R.id.tab_explore
    }

    override fun updateMeditationButtonVisibility(isVisible: Boolean) {
        navigation_meditation.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun updateSearchBarVisibility(isVisible: Boolean) {
        edit_search.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * selectedTab is passed to Navigator.goHome; the only caller here passes "today".
     */
    private fun goHome(selectedTab: String) {
        val sncplProps = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = SCREEN_NAME,
                elementName = "today_button",
                elementType = "bottom_bar",
                clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(sncplProps)
        navigator.goHome(this, "screen", selectedTab)
    }

    private fun goToProfile() {
        val snpl = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = SCREEN_NAME,
                elementName = "profile_button",
                elementType = "bottom_bar",
                clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(snpl)
        navigator.goToProfile(this)
    }

    private fun goToSearchActivity() {
        // Both views are handed to the navigator together with the activity when the search
        // field's overlay is clicked.
        val editTextSearch: View = edit_search as View
        val bottomNavigationView: View = bottom_navigation as View
        navigator.goToSearch(this, editTextSearch, bottomNavigationView)
    }

    private fun setupBottomNavigation() {
        findViewById<BottomNavigationView>(R.id.bottom_navigation)
                .setOnNavigationItemSelectedListener {
                    when (it.itemId) {
                        R.id.tab_good_life -> {
                            goHome("today")
                        }
                        R.id.tab_profile -> {
                            goToProfile()
                        }
                    }
                    // Returning true lets the bottom bar show the tapped item as selected,
                    // including items with no branch above.
                    true
                }
    }
}
