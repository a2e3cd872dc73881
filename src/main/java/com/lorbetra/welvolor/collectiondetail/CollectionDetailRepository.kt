/*
 * Repository contract: suspend calls that load a collection by id, as raw GraphQL data or as a
 * CollectionDetail, wrapped in Result.
 */
package com.lorbetra.welvolor.collectiondetail

import com.welvolor.lorbetra.apolloqraphql.query.CollectionDetailQuery
import com.lorbetra.welvolor.core.net.Result

interface CollectionDetailRepository {
    suspend fun getCollectionDetailBy(id: Long): Result<CollectionDetailQuery.Data>
    suspend fun loadCollectionDetail(collectionId: Long): Result<CollectionDetail>
}
