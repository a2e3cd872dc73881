/*
 * Declares a suspend load of every collection, wrapped in a Result.
 */
package com.lorbetra.welvolor.allcollections

import com.lorbetra.welvolor.core.net.Result

interface AllCollectionsRepository {
    suspend fun loadAllCollections(): Result<List<Collection>>
}
