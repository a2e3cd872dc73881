/*
 * Hosts the explore screen: onCreate injects dependencies, adds the explore fragment once and sets
 * up the bottom bar, and each onResume reselects the explore tab and rebuilds the toolbar for the
 * current paywall state. The toolbar holds one inflated layout at a time, tracked in
 * toolbarContent. Taps on the unlock button or a tab send analytics through sendEvent, and then
 * navigator opens the next screen.
 */
package com.lorbetra.welvolor.goodlifeExploreTab

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.core.BaseActivity
import com.lorbetra.welvolor.core.EventHandler
import com.lorbetra.welvolor.core.NavigationTarget
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.lorbetra.welvolor.paywall.PayWall
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject

@Deprecated("unification project")
class GoodlifeExploreActivity : BaseActivity() {
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var payWall: PayWall
    @Inject lateinit var sendEvent: SendEvent
    override var SCREEN_CONTENT_ID: String? = null
    override val SCREEN_CONTENT_TYPE: String? = null
    /**
     * Used as the screenName value in every analytics map this activity builds.
     */
    override val SCREEN_NAME: String
        get() = "exploreTab"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goodlife_explore)
        // Must run before anything reads navigator, payWall or sendEvent, because reading a
        // lateinit field before it is set throws.
        initializeDependencies()
        // The tag check stops a recreated activity from replacing the fragment the fragment
        // manager has already restored.
        addFragment()
        setupBottomNavigation()
    }

    /**
     * Returns the injected sendEvent, so reading it before initializeDependencies throws.
     */
    override val eventHandler: EventHandler get() = sendEvent

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.profile_view_menu, menu)
        // Returning true makes the inflated menu show.
        return true
    }

    override fun onResume() {
        super.onResume()
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // If this selection fires the listener, the tab_explore branch only returns true, so it
        // does not start a navigation.
        bottomNavigation.selectedItemId = R.id.tab_explore
        loadToolbarStatus()
    }

    private fun loadToolbarStatus() {
        // An open paywall gets the paid toolbar with the unlock button hidden; otherwise the free
        // toolbar shows a wired unlock button.
        if(payWall.isOpen()){
            hideBuyButton()
        } else{
            showBuyButton()
        }
    }

    /**
     * Null until the first toolbar inflation, then the single view the last resume added.
     */
    private var toolbarContent: View? = null

    /**
     * Replaces the content the last resume added to the toolbar, so views don't pile up.
     */
    private fun inflateToolbarContent(layout: Int): View {
        val toolbar = findViewById<Toolbar>(R.id.goodlife_explore_toolbar)
        toolbar.removeView(toolbarContent)
        // Inflated with attachToRoot false so the view can be recorded in toolbarContent before it
        // is added by hand.
        return layoutInflater.inflate(layout, toolbar, false).also {
            toolbarContent = it
            toolbar.addView(it)
        }
    }

    private fun hideBuyButton() {
        // The lookup below searches the content just added to the toolbar.
        val rootView: View = inflateToolbarContent(R.layout.workout_list_paid_user_toolbar)
        // The safe call tolerates a paid layout that has no unlock button.
        rootView.findViewById<Button>(R.id.workout_list_toolbar_unlock)?.gone()
    }

    private fun showBuyButton() {
        val rootView: View = inflateToolbarContent(R.layout.workout_list_free_user_toolbar)
        // No safe call here, so the free toolbar layout must contain this button.
        val buyButton = rootView.findViewById<Button>(R.id.workout_list_toolbar_unlock)
        buyButton.visible()
        // The listener is attached again on each resume because the button is a freshly inflated
        // view.
        buyButton.setOnClickListener {
            this.onBuyButtonClicked()
        }
    }

    private fun onBuyButtonClicked() {
        val bundle = mutableMapOf(
                USER_ENGAGEMENT_EVENT,
                "screenName" to SCREEN_NAME,
                "elementName" to "unlock_button",
                "elementType" to "button"
        )
        // The click fields are added to the base engagement pair and screen fields before the map
        // is sent.
        bundle["clickType"] = "navigationClick"
        bundle["eventType"] = "click"
        sendEvent.sendSnowplowEvent(bundle)
        navigator.showSalesScreen(this, NavigationTarget.Previous)
    }


    private fun setupBottomNavigation() {
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Removed before the listener is set, so this screen's bar never shows the good life tab.
        bottomNavigation.menu.removeItem(R.id.tab_good_life)
        findViewById<BottomNavigationView>(R.id.bottom_navigation)
            .setOnNavigationItemSelectedListener {
                // Explore is already showing, profile navigates, and any other id is accepted with
                // no action.
                when (it.itemId) {
                    R.id.tab_explore -> {
                        true
                    }
                    R.id.tab_profile -> {
                        goToProfile()
                        true
                    }
                    else -> true
                }
            }

    }

    private fun goToLibrary(){
        sendEvent.send("workoutTab_tab_select", mapOf(
                USER_ENGAGEMENT_EVENT,
                "screenName" to SCREEN_NAME,
                "elementType" to "fixed_bottom_bar",
                "elementIdType" to "library",
                "eventAction" to "navigation_click"
            ))
        val event = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = SCREEN_NAME,
                elementName = "library_button",
                elementType = "bottom_bar",
                clickType = "navigationClick"
            )
        sendEvent.sendSnowplowEvent(event)
        // Both events are sent before navigating, whereas goToProfile navigates before its
        // tab-select event.
        navigator.goToFavoriteLibrary(this)
    }

    private fun goToProfile(){

        val event = sendEvent.createSNPLPropertiesMap(
                eventType = "click",
                screenName = SCREEN_NAME,
                elementName = "profile_button",
                elementType = "bottom_bar",
                clickType = "navigationClick"
            )
        sendEvent.sendSnowplowEvent(event)

        navigator.goToProfile(this)
        sendEvent.send("workoutTab_tab_select", mapOf(
                USER_ENGAGEMENT_EVENT,
                "screenName" to SCREEN_NAME,
                "elementType" to "fixed_bottom_bar",
                "elementIdType" to "profile",
                "eventAction" to "navigation_click"
        ))
    }

    private fun initializeDependencies() {
        App.appComponent.inject(this)
    }

    private fun addFragment() {
        // The tag passed to replace below is the one this lookup searches for.
        if (supportFragmentManager.findFragmentByTag("goodlife_explore_fragment") == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.goodlife_explore_main_content, GoodlifeExploreFragment.newInstance(), "goodlife_explore_fragment")
                    .commit()
        }
    }

}
