/*
 * Abstract binding declarations for search. One method exposes ViewModelFactory as the
 * ViewModelProvider.Factory. The other registers SearchViewModel under its class through
 * @ViewModelKey.
 */
package com.lorbetra.welvolor.search.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lorbetra.welvolor.core.di.ViewModelFactory;
import com.lorbetra.welvolor.core.di.ViewModelKey;
import com.lorbetra.welvolor.search.ui.SearchViewModel;

public abstract class SearchViewModelModule {

        public abstract ViewModelProvider.Factory bindFactory$search_release(ViewModelFactory factory);


        @ViewModelKey(SearchViewModel.class)
        public abstract ViewModel bindMainViewModel$search_release(SearchViewModel searchViewModel);

}
