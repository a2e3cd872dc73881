/*
 * Dagger bindings for creating SearchViewModel. ViewModelFactory is exposed as the
 * ViewModelProvider.Factory. SearchViewModel is added to a multibound map of ViewModels, keyed by
 * its class.
 */
package com.lorbetra.welvolor.search.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorbetra.welvolor.core.di.ViewModelFactory
import com.lorbetra.welvolor.core.di.ViewModelKey
import com.lorbetra.welvolor.search.ui.SearchViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class SearchViewModelModule {

    @Binds
    internal abstract fun bindFactory(modelFactory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    internal abstract fun bindMainViewModel(viewModel: SearchViewModel): ViewModel
}
