/*
 * Pairs a view that shows search result sections with a view model that receives query strings.
 */
package com.lorbetra.welvolor.search.ui

import com.lorbetra.welvolor.search.adapters.SearchSection

interface SearchContract {
	interface View {
		fun showSearchResults(sections: List<SearchSection>)
		
		fun goToSandwichPage(pageId: Long)
	}
	
	interface ViewModel {
		fun startQuery(query: String)
	}
}
