/*
 * Base for daypart step fragments: subclasses supply a screen name and daypart id, which are
 * passed to the hosting DaypartsActionsActivity each time the fragment resumes.
 */
package com.lorbetra.welvolor.daypartsonboarding.actions.fragments

import androidx.fragment.app.Fragment
import com.lorbetra.welvolor.daypartsonboarding.actions.DaypartsActionsActivity

abstract class DaypartActionsFragment : Fragment() {
    lateinit var parent: DaypartsActionsActivity
    abstract val SCREEN_NAME: String
    abstract val DAY_PART_ID: String

    override fun onResume() {
        super.onResume()
        parent = activity as DaypartsActionsActivity
        parent.screnViewEventsFromFragments(SCREEN_NAME, "dayPart", DAY_PART_ID)

    }
}
