package com.lorbetra.welvolor.sandwichpages.di

import android.content.Context

import com.lorbetra.welvolor.sandwichpages.ui.SandwichPageActivity

/**
 * Injects a [SandwichPageActivity] through the application context,
 * which has to implement [SandwichPagesInjector].
 */
object InjectHelper {

    /**
     * Checks the type explicitly so a misconfigured application fails with this message rather
     * than a ClassCastException.
     */
    fun injectFromAppModule(
        applicationContext: Context,
        activity: SandwichPageActivity
    ) {
        if (applicationContext !is SandwichPagesInjector) throw IllegalStateException(
            "The application context you have passed does not implement SandwichPagesInjector"
        )
        applicationContext.inject(activity)
    }
}
