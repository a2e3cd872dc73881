/*
 * Declares the suspending load of one filtered collection by id.
 */
package com.lorbetra.welvolor.filteredcollectiondetail

import com.lorbetra.welvolor.core.net.Result

interface FilteredCollectionDetailRepository {
  suspend fun loadDetail(id: Long): Result<FilteredCollectionDetailResponse?>
}
