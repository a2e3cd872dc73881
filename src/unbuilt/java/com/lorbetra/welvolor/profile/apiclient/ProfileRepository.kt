package com.lorbetra.welvolor.profile.apiclient

import com.welvolor.lorbetra.apolloqraphql.query.ProfileCalendarQuery
import com.welvolor.lorbetra.apolloqraphql.query.TimeSpendOnActivityQuery
import com.welvolor.lorbetra.apolloqraphql.query.TotalSessionsByCategoryQuery
import com.welvolor.lorbetra.apolloqraphql.type.CategoriesType
import com.welvolor.lorbetra.apolloqraphql.type.RangeType
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.profile.apiclient.model.ProfileDomainModel
import com.lorbetra.welvolor.profile.apiclient.model.SessionHistoryDomainModel

/**
 * Each loader reports its outcome through Result. The GraphQL queries return their generated Data
 * types unmapped.
 */
interface ProfileRepository {
    suspend fun loadProfile(): Result<ProfileDomainModel>
    suspend fun loadProfileCalendar(category: CategoriesType): Result<ProfileCalendarQuery.Data>
    /**
     * Unlike loadProfileCalendar, this takes the category as a plain String, not CategoriesType.
     */
    suspend fun loadSessionHistoryDetails(category: String): Result<SessionHistoryDomainModel>
    suspend fun loadTotalSessionsByCategory(range: RangeType): Result<TotalSessionsByCategoryQuery.Data>
    suspend fun loadTimeSpendOnActivity(range: RangeType): Result<TimeSpendOnActivityQuery.Data>
}
