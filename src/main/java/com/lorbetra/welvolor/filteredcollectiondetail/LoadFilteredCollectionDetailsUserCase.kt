/*
 * Passes the detail request straight to the repository and returns its Result unchanged, with the
 * response type declared nullable.
 */
package com.lorbetra.welvolor.filteredcollectiondetail

import com.lorbetra.welvolor.core.net.Result
import javax.inject.Inject

class LoadFilteredCollectionDetailsUserCase @Inject constructor(
    private val filteredCollectionDetailRepository: FilteredCollectionDetailRepository
) {
    suspend fun load(id: Long): Result<FilteredCollectionDetailResponse?> =
        filteredCollectionDetailRepository.loadDetail(id)
}
