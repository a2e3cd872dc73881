/*
 * Hosts the home screen, where a bottom navigation bar drives a non-swipeable ViewPager2 of tab
 * pages and the view model sends one-off UI commands back. On view creation the fragment injects
 * its dependencies, wires the pager and the navigation listener, then observes view model events.
 * Tab-switch events set the selected navigation item, so they go through the same listener path as
 * a user tap. Other events show an annual offer dialog or a tooltip anchored on the profile
 * navigation item, with a full-screen overlay that dismisses it. Billing is started only when the
 * paywall reports itself open.
 */
package com.lorbetra.welvolor.ui.root.home

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.R
import com.lorbetra.welvolor.core.extentions.gone
import com.lorbetra.welvolor.core.extentions.visible
import com.github.florent37.viewtooltip.ViewTooltip
import com.lorbetra.welvolor.iap.entity.SubscriptionProduct
import com.lorbetra.welvolor.paywall.PayWall
import com.lorbetra.welvolor.sales.annual_offer.AnnualOfferFragment
import com.lorbetra.welvolor.ui.root.home.adapter.HomePagerAdapter
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject
import widget.TooltipTextView

class HomeFragment : Fragment(R.layout.fragment_home) {
    @Inject
    lateinit var viewModelFactory: HomeVmFactory

    @Inject
    lateinit var payWall: PayWall

    /**
     * The factory is read lazily on first access, so the view model must not be touched before
     * injection runs in onViewCreated.
     */
    private val viewModel by viewModels<HomeViewModel> { viewModelFactory }

    private val pagerAdapter by lazy { HomePagerAdapter(this) }

    private fun handleUiEvent(event: HomeUiEvent?) {
        when (event) {
            is HomeUiEvent.OpenTodayTab -> {
                // Setting selectedItemId fires the item-selected listener from initListeners,
                // which moves the pager and notifies the view model.
                val bottomNavigation: BottomNavigationView = requireView().findViewById(R.id.bottomNavigation)
                bottomNavigation.selectedItemId = R.id.todayFragment
            }
            is HomeUiEvent.OpenExploreTab -> {
                val bottomNavigation: BottomNavigationView = requireView().findViewById(R.id.bottomNavigation)
                bottomNavigation.selectedItemId = R.id.exploreFragment
            }
            is HomeUiEvent.OpenProfileTab -> {
                val bottomNavigation: BottomNavigationView = requireView().findViewById(R.id.bottomNavigation)
                bottomNavigation.selectedItemId = R.id.profileFragment
            }
            is HomeUiEvent.ShowNewProfileToolTip -> {
                showNewProfileToolTip()
            }
            is HomeUiEvent.ShowAnnualOffer -> {
                showAnnualWithOfferResubscribeDialog(event.subscriptionProduct)
            }
            // A null event means there is nothing new to handle, so it is ignored.
            null -> {}
        }
    }

    /**
     * Switches the pager page and notifies the view model when a bottom navigation item is selected.
     */
    private fun initListeners() {
        val bottomNavigation: BottomNavigationView = requireView().findViewById(R.id.bottomNavigation)
        bottomNavigation.setOnItemSelectedListener { menuItem ->
            val page = when (menuItem.itemId) {
                // The pager index is the enum ordinal, so the adapter's page order must match
                // PAGES order; for example, the profile item maps to PROFILE.ordinal.
                R.id.todayFragment -> HomePagerAdapter.PAGES.TODAY
                R.id.exploreFragment -> HomePagerAdapter.PAGES.EXPLORE
                R.id.profileFragment -> HomePagerAdapter.PAGES.PROFILE
                else -> return@setOnItemSelectedListener false
            }.ordinal

            requireView().findViewById<ViewPager2>(R.id.tabPager).setCurrentItem(page)

            // The index is turned back into the same enum constant that was selected above.
            val pageEnum = HomePagerAdapter.PAGES.values()[page]
            viewModel.onBottomPageChanged(pageEnum)

            true
        }
    }

    private fun initViewPager() {
        val viewPager: ViewPager2 = requireView().findViewById(R.id.tabPager)
        // Swiping is disabled so only the bottom navigation can change the page, keeping the pager
        // and the selected item in step.
        viewPager.isUserInputEnabled = false
        viewPager.offscreenPageLimit = 3
        viewPager.apply {
            adapter = pagerAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before the view model or payWall are used below, since both rely on
        // injected fields.
        App.getAppComponent().inject(this)
        initViewPager()
        initListeners()
        observeEvents()
        if (payWall.isOpen()) {
            // The let block skips billing setup when the fragment is no longer attached to an
            // activity.
            activity?.let { viewModel.initBilling(it) }
        }
    }

    private fun observeEvents() {
        // Observing with the view lifecycle stops delivery after the view is destroyed, so the
        // requireView calls in the handlers have a live view.
        viewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            handleUiEvent(event.getContentIfNotHandled())
        }
    }

    private fun showAnnualWithOfferResubscribeDialog(product: SubscriptionProduct) {
        val fragment = AnnualOfferFragment.newInstance(product)
        // The dialog is a child of this fragment and is tagged with its class name.
        fragment.show(childFragmentManager, AnnualOfferFragment::class.java.name)
    }

    private fun showNewProfileToolTip() {
        val customView = TooltipTextView(requireContext())
        customView.text = getString(R.string.a_workout_completed_tooltip)
        val bottomNavigation: BottomNavigationView = requireView().findViewById(R.id.bottomNavigation)
        val bottomNavMenuView = bottomNavigation.getMenuView() as BottomNavigationMenuView
        // The anchor is the menu child at PROFILE's ordinal, which assumes menu items are laid out
        // in PAGES order.
        val tooltip = ViewTooltip.on(this, bottomNavMenuView.getChildAt(HomePagerAdapter.PAGES.PROFILE.ordinal))
            .customView(customView)
            .autoHide(false, 0)
            .clickToHide(true)
            .corner(30)
            .position(ViewTooltip.Position.TOP)
            .align(ViewTooltip.ALIGN.CENTER)
            .textColor(Color.BLACK)
            .color(Color.WHITE)
            .onHide {
                // Hiding the overlay here covers the case where the tooltip is closed by tapping
                // it directly.
                requireView().findViewById<View>(R.id.tooltip_overlay).gone()
            }
            .show()

        // The overlay is shown after the tooltip, and tapping it hides both the overlay and the
        // tooltip.
        requireView().findViewById<View>(R.id.tooltip_overlay).visible()

        requireView().findViewById<View>(R.id.tooltip_overlay).setOnClickListener {
            requireView().findViewById<View>(R.id.tooltip_overlay).gone()
            tooltip.close()
        }
    }
}
