package com.lorbetra.welvolor.sandwichpages.di

import com.lorbetra.welvolor.sandwichpages.ui.SandwichPageActivity

/**
 * This interface is a contract that the apps ApplicationContext needs to implement.
 * So, whenever needed, the InjectHelper injects from the application.
 */
interface SandwichPagesInjector {
    /**
     * InjectHelper calls this on the application context. The implementation must fill the
     * activity's injected fields.
     */
    fun inject(activity: SandwichPageActivity)
}
