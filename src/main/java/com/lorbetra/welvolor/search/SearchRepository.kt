/*
 * Defines a suspending keyword search that returns SearchQuery data wrapped in Result.
 */
package com.lorbetra.welvolor.search

import com.welvolor.lorbetra.apolloqraphql.query.SearchQuery
import com.lorbetra.welvolor.core.net.Result

interface SearchRepository {
    suspend fun searchFor(keyword: String): Result<SearchQuery.Data>
}
