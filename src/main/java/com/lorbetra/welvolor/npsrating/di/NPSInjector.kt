/*
 * Declares the contract an application context must fulfil so that InjectHelper can inject either
 * rating activity.
 */
package com.lorbetra.welvolor.npsrating.di

import com.lorbetra.welvolor.npsrating.NPSActivity
import com.lorbetra.welvolor.npsrating.NPSFeatureActivity

interface NPSInjector {
    fun inject(npsActivity: NPSActivity)
    fun inject(npsActivity: NPSFeatureActivity)
}
