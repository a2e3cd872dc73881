/*
 * Hosts the user profile screen. onCreate inflates the layout, injects dependencies, sets up a
 * collapsing toolbar, attaches one profile fragment and wires the bottom bar. Bottom-bar and
 * settings taps build a Snowplow click-property map through SendEvent, send it, and hand
 * navigation to Navigator. The fragment calls back through displayProfileImage to fill the header
 * image. Back and up go to a parent target from the intent extras if one is given, otherwise they
 * finish and go home.
 */
package com.lorbetra.welvolor.viewprofile

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.iterator
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.getTarget
import com.lorbetra.welvolor.util.ImageLoader
import com.google.android.material.appbar.AppBarLayout
import kotlinx.android.synthetic.main.activity_view_profile.*
import javax.inject.Inject

/**
 * This class will parent a fragment to view the User Profile.
 */


@Deprecated("unification project")
class ViewProfileActivity : BaseActivity(), ViewProfileFragment.OnFragmentInteractionListener {

    @Inject lateinit var sendEvent: SendEvent
    @Inject lateinit var daypartingStatus: DayPartingStatus
    @Inject lateinit var navigator: Navigator

    override val SCREEN_NAME = "profileTab"
    override var SCREEN_CONTENT_ID: String? = null
    override val SCREEN_CONTENT_TYPE: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_profile)

        // Fills the lateinit @Inject fields. Any handler that reads sendEvent or navigator before
        // this has run would throw.
        initializeDependencies()

        setupToolbar()
        addViewProfileFragment()
        setupBottomNavigation()

        profile_user_edit.setOnClickListener {
            navigator.goToEditProfile(this)
        }
    }

    private fun addViewProfileFragment() {
        // After recreation the fragment manager restores the tagged fragment, so this check stops
        // a second copy from being created.
        if(supportFragmentManager.findFragmentByTag("view_profile_fragment") == null) {
            supportFragmentManager.beginTransaction().replace(R.id.frm_container, ViewProfileFragment.newInstance(), "view_profile_fragment").commit()
        }
    }

    /**
     * Only "today" and "explore" are handled. Each logs "<tab>_button" and opens Home with the tab
     * name as the section. Any other value neither logs nor navigates.
     */
    private fun goHome(selectedTab: String) {
        if (selectedTab == "today"){
            val map = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "profileTab",
                elementName = "today_button",
                elementType = "bottom_bar",
                clickType = "navigationClick"
            )
            sendEvent.sendSnowplowEvent(map)
            navigator.goHome(this, tab = "screen", section = selectedTab)
        }
        else if (selectedTab == "explore"){
            val map = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = "profileTab",
                elementName = "explore_button",
                elementType = "bottom_bar",
                clickType = "navigationClick"
            )
            sendEvent.sendSnowplowEvent(map)
            navigator.goHome(this, tab = "screen", section = selectedTab)
        }
    }

    private fun goToExplore() {
        // Unlike the other handlers, this one navigates first and sends the event afterwards.
        navigator.goToExplore(this)
        val map = sendEvent.createSNPLPropertiesMap(eventType = "click",
            screenName = "profileTab",
            elementName = "explore_button",
            elementType = "bottom_bar",
            clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(map)
    }

    private fun goToLibrary() {
        val map = sendEvent.createSNPLPropertiesMap(eventType = "click",
            screenName = "profileTab",
            elementName = "library_button",
            elementType = "bottom_bar",
            clickType = "navigationClick"
        )
        sendEvent.sendSnowplowEvent(map)
        navigator.goToFavoriteLibrary(this)
    }

    private fun initializeDependencies() = App.appComponent.inject(this)



    private fun setupBottomNavigation() {
        // The profile tab maps to an empty branch because this screen already is the profile.
        bottom_navigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.tab_explore -> goHome("explore")
                R.id.tab_good_life -> goHome("today")
                R.id.tab_library -> goToLibrary()
                R.id.tab_profile -> {}
            }

            // Returning true marks the tapped item as selected in the bar.
            true
        }
    }

    private fun setupToolbar() {
        profile_app_bar.visibility = View.VISIBLE
        setSupportActionBar(profile_toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A blank title keeps the action bar from showing a label over the profile header.
        title = " "

        val primaryColor = ContextCompat.getColor(this, R.color.black_2d)
        val secondaryColor = ContextCompat.getColor(this, R.color.white)


        // verticalOffset is zero when expanded and grows more negative while collapsing. For
        // example, with a layout height of 400 and a minimum height of 100, the dark colour
        // applies once the offset drops below -200.
        profile_app_bar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            // Collapsed
            if((profile_toolbar_layout.height + verticalOffset) < (2 * ViewCompat.getMinimumHeight(profile_toolbar_layout)))
            {
                profile_toolbar.navigationIcon?.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
                profile_toolbar_layout.setCollapsedTitleTextColor(primaryColor)
                profile_toolbar.menu.iterator().forEach {
                    val drawable = it.icon
                    // mutate() gives this icon its own drawable state, so the colour filter does
                    // not tint other places that share the same resource.
                    drawable?.mutate()
                    drawable?.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
                    }
                }
            else {
                // not collapsed
                profile_toolbar.navigationIcon?.setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP)
                profile_toolbar.menu.iterator().forEach {
                    val drawable = it.icon
                    drawable?.mutate()
                    drawable?.setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP)
                }
            }
        })


    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.profile_view_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.tab_settings -> {
                goToSettings()
                return true
            }
            android.R.id.home -> {
                // The toolbar up arrow reuses the back logic, so it follows the same
                // parent-or-home routing.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun goToSettings(){
        // Adding the pairs to the map yields a new map with two extra entries beyond the standard
        // click properties.
        val map = sendEvent.createSNPLPropertiesMap(eventType = "click",
            screenName = "profileTab",
            elementName = "settings_button",
            elementType = "button",
            clickType = "navigationClick"
        ) + ("eventCourseLevelId" to "1") + ("eventCourseName" to "5")
        sendEvent.sendSnowplowEvent(map)
        navigator.goToSettings(this)
    }

    override fun onResume() {
        super.onResume()
        // Reselects the profile tab whenever the screen returns to the foreground. This lands in
        // the listener's empty profile branch, so nothing is logged.
        bottom_navigation.selectedItemId = R.id.tab_profile
    }

    override fun onBackPressed() {
        // The extra is read under the key from Navigator.parent(). When it is present, getTarget
        // maps it to a destination and the normal back behaviour is skipped.
        val parent = intent?.extras?.getString(Navigator.parent())
        if (parent != null) {
            navigator.goTo(this, getTarget(parent))
        } else {
            super.onBackPressed()
            // Home is opened after the default back handling has run.
            navigator.goHome(this)
        }
    }

    /**
     * The base class receives the same SendEvent instance as its event handler.
     */
    override val eventHandler: EventHandler
        get() = sendEvent

    /**
     * Called by the fragment with the user's image URL. The header shows the placeholder drawable
     * while the image loads.
     */
    override fun displayProfileImage(imageUrl: String) {
        ImageLoader.loadImageUrl(profile_user_image, imageUrl, R.drawable.profile_header_placeholder)
    }
}
