/*
 * Supplies the home ViewPager2 with its three pages as fragments. Each adapter position maps to a
 * page through the PAGES enum ordinal.
 */
package com.lorbetra.welvolor.ui.root.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lorbetra.welvolor.ui.home.explore.ExploreFragment
import com.lorbetra.welvolor.ui.home.profile.ProfileFragment
import com.lorbetra.welvolor.ui.home.today.TodayFragment

class HomePagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    enum class PAGES { TODAY, EXPLORE, PROFILE }

    override fun getItemCount(): Int = PAGES_COUNT

    /**
     * Positions follow the PAGES ordinals, so reordering the enum reorders the pages on screen.
     * Any position outside 0..2 throws.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        PAGES.TODAY.ordinal -> TodayFragment.newInstance()
        PAGES.EXPLORE.ordinal -> ExploreFragment.newInstance()
        PAGES.PROFILE.ordinal -> ProfileFragment.newInstance()
        else -> throw IllegalArgumentException()
    }

    companion object {
        /**
         * Must equal the number of PAGES entries. A smaller value hides the last pages, and a
         * larger one makes the pager ask for a position that createFragment rejects.
         */
        const val PAGES_COUNT = 3
    }
}
