/*
 * Suspend contract that returns weights as domain models and logs one weight, each wrapped in
 * Result.
 */
package com.bravovex.welvolor.weights

import com.lorbetra.welvolor.core.net.Result

interface WeightsManager {
    suspend fun loadUserWeights(userId: Long): Result<List<WeightDomainModel>>
    suspend fun logUserWeight(userId: Long, weight: WeightApiModel): Result<Boolean>
}
