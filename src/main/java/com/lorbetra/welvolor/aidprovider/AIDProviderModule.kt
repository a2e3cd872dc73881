/*
 * Dagger module that binds AidProvider to an AidProviderImpl built from a Context.
 */
package com.lorbetra.welvolor.aidprovider

import android.content.Context
import dagger.Provides
import javax.inject.Singleton

@dagger.Module
class AIDProviderModule {

    @Provides
    @Singleton
    fun provideAID(context: Context): AidProvider {
        return AidProviderImpl(context )
    }
}
