/*
 * Loads the page's sections for one filter on the presenter's coroutine scope and turns each
 * returned item into a UI section using the paywall's closed state, dropping items that map to
 * null. It then attaches click and check handlers, stores the list on the presenter and hands it
 * to sectionsLoaded on the main dispatcher.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections
import com.lorbetra.welvolor.sandwichpages.models.toUISection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

fun SandwichPagePresenter.fetchSandwichPageContent(filter: String) {
    scope.async {
        val response = useCase.getSandwichPageContentForFilter(sandwichPageType, filter)
        if (response is Success) {
            val content = response.data.mapNotNull { it.toUISection(payWall.isClosed) }
            content.forEach {
                // Only Collections and SingleResource sections get handlers; any other section
                // type passes through with its callbacks left as they were.
                when (it) {
                    is SandwichPageSections.Collections -> {
                        it.onClick = collectionClickHandler(it, this@fetchSandwichPageContent)
                        it.onChecked = collectionCheckedHandler(it, this@fetchSandwichPageContent)
                    }
                    is SandwichPageSections.SingleResource -> {
                        it.onClick = singleResourceClickHandler(it, this@fetchSandwichPageContent)
                        it.onChecked = singleResourceCheckedHandler(it, this@fetchSandwichPageContent)
                        it.onRecentlyAddedSeeAllClicked = singleResourceSeeAllHandler(this@fetchSandwichPageContent)
                    }
                }
            }
            // Keeps a mutable copy on the presenter before the main-thread callback runs.
            sandwichPageSections = content.toMutableList()
            withContext(Dispatchers.Main) { sectionsLoaded(content) }
        }

        // only failures that carry an error are reported
        if (response is Failure && response.error != null) {
            withContext(Dispatchers.Main) { sectionsLoadError() }
        }
    }
}
