package com.lorbetra.welvolor.ui.collectiondetail

import com.welvolor.lorbetra.apolloqraphql.query.CollectionDetailQuery
import com.lorbetra.welvolor.core.net.Result

// The Kotlin form of CollectionDetailRepository.java (kept in src/unbuilt), which Kotlin cannot implement as a suspend function.
interface CollectionDetailRepository {
    suspend fun getCollectionDetailBy(id: Long): Result<CollectionDetailQuery.Data>
}
