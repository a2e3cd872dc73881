/*
 * Declares a suspending contract for fetching a sandwich page's content and its filter options,
 * each result wrapped in Result.
 */
package com.lorbetra.welvolor.sandwichpages

import com.lorbetra.welvolor.core.models.SandwichPage
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.sandwichpages.service.FiltersResponseApiModel
import com.lorbetra.welvolor.sandwichpages.service.SandwichPageResponseApiModel

interface SandwichPagesRepository {

    /**
     * The filter is nullable, so callers may request content with or without one.
     */
    suspend fun getSandwichPageContent(
        sandwichPage: SandwichPage,
        filter: String?
    ): Result<SandwichPageResponseApiModel>
    suspend fun getSandwichPageFilters(sandwichPage: SandwichPage): Result<FiltersResponseApiModel>
}
