/*
 * Implemented by the application so InjectHelper can inject SearchActivity.
 */
package com.lorbetra.welvolor.search.di

import com.lorbetra.welvolor.search.ui.SearchActivity

interface SearchInjector {
    fun inject(activity: SearchActivity)
}
