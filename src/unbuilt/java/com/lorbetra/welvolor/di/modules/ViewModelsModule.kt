/*
 * Puts each listed ViewModel into a Dagger multibound map keyed by its class, so a single injected
 * map can supply any of them.
 */
package com.lorbetra.welvolor.di.modules

import androidx.lifecycle.ViewModel
import com.lorbetra.welvolor.core.di.ViewModelKey
import com.lorbetra.welvolor.newprofile.NewProfileViewModel
import com.lorbetra.welvolor.newprofile.sessionHistoryDetails.SessionHistoryDetailsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelsModule {

    /**
     * The map key is NewProfileViewModel::class; Dagger rejects a second binding with the same key
     * at compile time.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NewProfileViewModel::class)
    internal abstract fun bindNewProfileViewModel(newProfileViewModel: NewProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SessionHistoryDetailsViewModel::class)
    internal abstract fun bindSessionHistoryDetailsViewModel(sessionHistoryDetailsViewModel: SessionHistoryDetailsViewModel): ViewModel

}
