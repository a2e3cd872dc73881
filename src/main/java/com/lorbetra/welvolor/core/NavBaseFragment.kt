package com.lorbetra.welvolor.core

import androidx.fragment.app.Fragment

/**
 * A page of a [NavComponentActivity]'s navigation graph: sends a "view" event under its
 * SCREEN_NAME each time it resumes.
 */
abstract class NavBaseFragment : Fragment() {

    abstract val SCREEN_NAME: String

    override fun onResume() {
        super.onResume()
        (activity as? NavComponentActivity)?.getEventHandler()?.let { handler ->
            handler.sendSnowplowEvent(handler.createSNPLPropertiesMap("view", SCREEN_NAME))
        }
    }
}
