/*
 * Whatever implements this interface can fill a SearchActivity's dependencies.
 */
package com.lorbetra.welvolor.search.di;

import com.lorbetra.welvolor.search.ui.SearchActivity;

public interface SearchInjector {

    void inject(SearchActivity activity);
}
