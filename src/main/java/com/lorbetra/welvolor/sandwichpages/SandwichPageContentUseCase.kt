/*
 * Fetches a page's filters and content through the repository and reshapes the results for
 * callers. Filters are pruned by the page's hidden ids, and one of the remaining filters is
 * flagged preselected. Content is reduced to its sections. A non-Success result from the
 * repository becomes a generic "not available" Failure, and its original error is not passed on.
 */
package com.lorbetra.welvolor.sandwichpages

import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.sandwichpages.service.FiltersResponseApiModel
import com.lorbetra.welvolor.sandwichpages.service.SandwichPageResponseApiModel
import javax.inject.Inject

class SandwichPageContentUseCase @Inject constructor(
        val repository: SandwichPagesRepository
) {

    /**
     * Removing hidden filters can leave the list empty. That case is reported as a Failure, which
     * also stops setPreselectedFilter from indexing into an empty list.
     */
    suspend fun getSandwichPageFilters(page: SandwichPage): Result<List<FiltersResponseApiModel.Filter>> =
            when (val result = repository.getSandwichPageFilters(page)) {
                is Success -> {
                    val filters = result.data.filters.filter {
                        !page.hiddenFilters.contains(it.id.toInt())
                    }

                    if (filters.isNotEmpty()) {
                        Success(setPreselectedFilter(
                                filters,
                                page)
                        )
                    } else {
                        Failure(Throwable("not available"))
                    }
                }
                else -> Failure(Throwable("not available"))
            }

    // Marks the page's preselected filter, falling back to the first one when it is not in the list.
    private fun setPreselectedFilter(filters: List<FiltersResponseApiModel.Filter>,
                                     page: SandwichPage): List<FiltersResponseApiModel.Filter> {
        (filters.indexOfFirst { it.id.toInt() == page.preSelectedFilterId } )
                .let {
                    // indexOfFirst gives -1 when no id matches. For example, ids [3, 5] with a
                    // preselected id of 7 flag the filter with id 3. The flag is set on the filter
                    // object itself, and the same list is returned.
                    if (it < 0) {
                        filters[0]
                    } else {
                        filters[it]
                    }
                }.preSelected = true

        return filters
    }

    suspend fun getSandwichPageContentForFilter(page: SandwichPage, filter: String?): Result<List<SandwichPageResponseApiModel.Sections>> =
            when (val result = repository.getSandwichPageContent(page, filter)) {
                is Success -> {
                    // Only the sections are handed on, and the rest of the response is dropped.
                    Success(result.data.sections)
                }
                else -> Failure(Throwable("not available"))
            }
}
