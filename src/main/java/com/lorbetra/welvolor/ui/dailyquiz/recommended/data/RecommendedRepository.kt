/*
 * Declares suspend loaders, one per GraphQL query, each handing back that query's generated Data
 * wrapped in the app's Result type.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended.data

import com.welvolor.lorbetra.apolloqraphql.query.RecommendedEnergizedItemsQuery
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedPositiveItemsEnglishQuery
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedPositiveItemsNonEnglishQuery
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedRelaxedItemsEnglishQuery
import com.welvolor.lorbetra.apolloqraphql.query.RecommendedRelaxedItemsNonEnglishQuery
import com.lorbetra.welvolor.core.net.Result

/**
 * For positive and relaxed content the caller picks the English or non-English variant.
 */
interface RecommendedRepository {
    /**
     * Energized content has a single query, with no split by language.
     */
    suspend fun loadRecommendedEnergizedItems(): Result<RecommendedEnergizedItemsQuery.Data>
    /**
     * The English and non-English variants are separate queries with their own Data types, so a
     * result of one cannot stand in for the other.
     */
    suspend fun loadRecommendedPositiveItemsEnglish(): Result<RecommendedPositiveItemsEnglishQuery.Data>
    suspend fun loadRecommendedPositiveItemsNonEnglish(): Result<RecommendedPositiveItemsNonEnglishQuery.Data>
    suspend fun loadRecommendedRelaxedItemsEnglish(): Result<RecommendedRelaxedItemsEnglishQuery.Data>
    suspend fun loadRecommendedRelaxedItemsNonEnglish(): Result<RecommendedRelaxedItemsNonEnglishQuery.Data>
}
