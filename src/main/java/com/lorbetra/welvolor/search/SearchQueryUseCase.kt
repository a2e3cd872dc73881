/*
 * Maps the repository's search result to domain models, passing a failure's error through and
 * substituting a generic error when a failure carries none.
 */
package com.lorbetra.welvolor.search

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.search.models.SearchDomainModel
import com.lorbetra.welvolor.search.models.toDomainModel
import javax.inject.Inject

class SearchQueryUseCase @Inject constructor(private val repository: SearchRepository) {
  suspend fun searchQuery(query: String): Result<List<SearchDomainModel>>  {
    return when (val responseData = repository.searchFor(query)) {
      is Failure -> {
        // A Failure whose error is null becomes Failure(Throwable("unknown")), so every Failure
        // returned here holds a non-null error.
        responseData.error?.let {
          Failure(error = it)
        } ?: Failure(Throwable("unknown"))

      }
      is Success -> {
        Success(data = responseData.data.toDomainModel())
      }
    }
  }
}
