/*
 * Loads the daily-quiz recommendations for a chosen feeling. The repository source depends on the
 * feeling and, for positive and relaxed, on the user's language. The user is loaded first, then
 * exactly one repository call runs. On success its data is mapped to domain entities; a failure is
 * returned unchanged.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended.domain

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.core.net.dataOrNull
import com.lorbetra.welvolor.ui.dailyquiz.howfeeltoday.FeelingType
import com.lorbetra.welvolor.ui.dailyquiz.recommended.data.RecommendedRepository
import com.lorbetra.welvolor.ui.dailyquiz.recommended.domain.DomainMapperKt.toDomainEntity
import com.lorbetra.welvolor.user.apiclient.UserManager
import javax.inject.Inject

class GetRecommendedUseCase @Inject constructor(
    private val recommendedRepository: RecommendedRepository,
    private val userManager: UserManager,
) {

    /**
     * The when below is returned as an expression, so it must cover every FeelingType, and adding
     * a value needs its own branch before this compiles.
     */
    suspend fun loadRecommended(type: FeelingType): Result<List<RecommendedDomainEntity>> {

        // When no user data is available, currentUser is null, and the check below treats that
        // case as non-English instead of failing.
        val currentUser = userManager.loadUser().dataOrNull()

        // Only an exact lowercase "en" counts as English, since ignoreCase is false. "EN", a null
        // language or no user all select the non-English sources.
        val isUserEnglish = currentUser?.language.equals("en", false)

        return when (type) {
            FeelingType.POSITIVE ->
                if (isUserEnglish)
                    when (val response =
                        recommendedRepository.loadRecommendedPositiveItemsEnglish()) {
                        is Success -> Success(toDomainEntity(response.data))
                        is Failure -> response
                    }
                else
                    when (val response =
                        recommendedRepository.loadRecommendedPositiveItemsNonEnglish()) {
                        is Success -> Success(toDomainEntity(response.data))
                        is Failure -> response
                    }
            FeelingType.RELAXED ->
                if (isUserEnglish)
                    when (val response =
                        recommendedRepository.loadRecommendedRelaxedItemsEnglish()) {
                        is Success -> Success(toDomainEntity(response.data))
                        is Failure -> response
                    }
                else
                    when (val response =
                        recommendedRepository.loadRecommendedRelaxedItemsNonEnglish()) {
                        is Success -> Success(toDomainEntity(response.data))
                        is Failure -> response
                    }
            // Energized items come from a single source whatever the language, so isUserEnglish is
            // not consulted here.
            FeelingType.ENERGIZED ->
                when (val response = recommendedRepository.loadRecommendedEnergizedItems()) {
                    is Success -> Success(toDomainEntity(response.data))
                    is Failure -> response
                }
        }
    }
}
