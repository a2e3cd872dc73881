/*
 * Hosts the favorites library screen, where a single container, library_main_content, shows either
 * the top-level lists fragment or the workouts of one chosen list, and selectedListToShow decides
 * which. The lists fragment reports a chosen list through userSelectedListToShow, which stores the
 * id and calls loadProperFragment. Back and the toolbar up button both go through onBackPressed,
 * which first returns from a list to the top level and only then leaves the screen. A bottom
 * navigation tap sends a click analytics event and then hands off to the Navigator for home or
 * profile.
 */
package com.lorbetra.welvolor.favotitelibrary

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.getTarget
import com.lorbetra.welvolor.favotitelibrary.ui.main.FavoriteLibraryListsFragment
import com.lorbetra.welvolor.favotitelibrary.ui.workoutsDetails.FavoriteLibraryWorkoutsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject

@Deprecated(
    message = "unification project"
)
class FavoriteLibraryActivity : AppCompatActivity(),
    FavoriteLibraryListsFragment.OnFragmentInteractionListener {

    @Inject
    lateinit var dayPartingStatus: DayPartingStatus

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var sendEvent: SendEvent

    /**
     * Set to a list id by userSelectedListToShow and reset to null by onBackPressed.
     */
    var selectedListToShow: Long? = null // null means top level "my lists"

    private fun goHome(selectedTab: String) {
        // Only "today" and "explore" are handled; any other tab string sends no event and does not
        // navigate. Both branches build the same event map, differing only in elementId, and add a
        // "category" entry to it.
        when (selectedTab) {
            "today" -> {
                val snpl = sendEvent.createSNPLPropertiesMap(
                    eventType = "click",
                    screenName = "libraryTab",
                    elementId = "today_button",
                    clickType = "navigationClick"
                ) + ("category" to "bottom_bar")
                sendEvent.sendSnowplowEvent(snpl)
                navigator.goHome(this, "screen", selectedTab)
            }
            "explore" -> {
                val snpl = sendEvent.createSNPLPropertiesMap(
                    eventType = "click",
                    screenName = "libraryTab",
                    elementId = "explore_button",
                    clickType = "navigationClick"
                ) + ("category" to "bottom_bar")
                sendEvent.sendSnowplowEvent(snpl)
                navigator.goHome(this, "screen", selectedTab)
            }
        }
    }

    private fun goToProfile() {
        val snpl = sendEvent.createSNPLPropertiesMap(
            eventType = "click",
            screenName = "libraryTab",
            elementId = "profile_button",
            clickType = "navigationClick"
        ) + ("category" to "bottom_bar")
        sendEvent.sendSnowplowEvent(snpl)
        navigator.goToProfile(this)
    }

    private fun setupBottomNavigation() {

        // The good life tab is dropped when day parting is unavailable, so its branch in the
        // listener can then never fire; dayPartingStatus must already be injected here.
        if (!dayPartingStatus.isAvailable) {
            val goodLifeItem = findViewById<BottomNavigationView>(R.id.bottom_navigation)
            goodLifeItem.menu.removeItem(R.id.tab_good_life)
        }

        val navView = findViewById<BottomNavigationView>(R.id.bottom_navigation)

        // Returning true for every item, including ids not matched below, marks the tapped item as
        // selected.
        navView.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.tab_explore -> goHome("explore")
                R.id.tab_good_life -> goHome("today")
                R.id.tab_profile -> goToProfile()
            }

            true
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.fav_library_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // An empty title leaves only the up arrow in the action bar.
        title = ""
    }

    /**
     * Null shows the lists fragment, and any id shows that list's workouts. If a fragment with the
     * wanted tag is already found, nothing is replaced, so the tag lookups keep repeat calls from
     * stacking transactions.
     */
    fun loadProperFragment(selectedList: Long?) {
        if (selectedList == null) {
            // just show the "my lists" top level screen
            val listsFragment =
                supportFragmentManager.findFragmentByTag(LIBRARY_LISTS_FRAGMENT_TAG)
            if (listsFragment == null) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.library_main_content,
                        FavoriteLibraryListsFragment.newInstance(),
                        LIBRARY_LISTS_FRAGMENT_TAG
                    )
                    .commit()
            }
        } else {
            // show one of user's lists
            val workoutsFragment =
                supportFragmentManager.findFragmentByTag(LIBRARY_WORKOUTS_FRAGMENT_TAG)
            if (workoutsFragment == null) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.library_main_content,
                        FavoriteLibraryWorkoutsFragment.newInstance(selectedList),
                        LIBRARY_WORKOUTS_FRAGMENT_TAG
                    )
                    .commit()
            }
        }
    }

    override fun onBackPressed() {
        val showingSelectedListFragment =
            (supportFragmentManager.findFragmentByTag(LIBRARY_WORKOUTS_FRAGMENT_TAG)) != null
        // The replace that showed the workouts fragment removed the lists fragment, so the tag
        // lookup in loadProperFragment misses and the lists fragment is put back.
        if (showingSelectedListFragment) {
            selectedListToShow = null
            loadProperFragment(selectedListToShow)
        } else {
            // With a parent origin in the intent extras, back navigates to that target; without
            // one the default back behaviour runs.
            val parentOrigin = intent?.extras?.getString(Navigator.parent())
            if (parentOrigin != null) {
                navigator.goTo(this, getTarget(parentOrigin))
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setupBottomNavigation, which reads dayPartingStatus, and
        // setContentView must come before any findViewById.
        App.getAppComponent().inject(this)
        setContentView(R.layout.activity_favorite_library)
        setupToolbar()
        setupBottomNavigation()
        loadProperFragment(selectedListToShow)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar up arrow reuses the back logic, so it too steps from a list back to the
            // top level first.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Called by FavoriteLibraryListsFragment through OnFragmentInteractionListener when the user
     * picks one of the lists.
     */
    override fun userSelectedListToShow(id: Long) {
        selectedListToShow = id
        loadProperFragment(selectedListToShow)
    }

    companion object {
        const val LIBRARY_LISTS_FRAGMENT_TAG = "library_lists_fragment"
        const val LIBRARY_WORKOUTS_FRAGMENT_TAG = "library_workouts_fragment"
    }
}
