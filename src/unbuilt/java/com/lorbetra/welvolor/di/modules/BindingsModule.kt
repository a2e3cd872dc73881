/*
 * Tells Dagger which implementation to supply wherever Navigator or BillingManager is injected.
 */
package com.lorbetra.welvolor.di.modules

import com.lorbetra.welvolor.NavigatorImpl
import com.lorbetra.welvolor.core.Navigator
import com.lorbetra.welvolor.iap.BillingManager
import com.lorbetra.welvolor.iap.BillingManagerImpl
import dagger.Binds
import dagger.Module

/**
 * Class for binding interfaces to implementation in [Dagger]
 *
 * @see Dagger
 */
@Module
abstract class BindingsModule {

    @Binds
    abstract fun bindNavigator(navigatorImpl: NavigatorImpl): Navigator

    @Binds
    abstract fun bindBillingManager(billingManagerImpl: BillingManagerImpl): BillingManager

}
