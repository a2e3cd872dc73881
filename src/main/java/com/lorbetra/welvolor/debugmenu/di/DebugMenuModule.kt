/*
 * Dagger module that puts the DebugMenuActivity it was constructed with into the graph.
 */
package com.lorbetra.welvolor.debugmenu.di

import com.lorbetra.welvolor.debugmenu.ui.DebugMenuActivity
import dagger.Module
import dagger.Provides

@Module
class DebugMenuModule(
        val menu: DebugMenuActivity) {
    /**
     * Not scoped, but it always returns the same instance that was passed to the constructor.
     */
    @Provides
    fun provideMenu(): DebugMenuActivity {
        return menu
    }

}
