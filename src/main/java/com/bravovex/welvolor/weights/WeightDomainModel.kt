/*
 * App-side weight entry with the same nullable fields but no JSON annotations.
 */
package com.bravovex.welvolor.weights

import java.util.Date

data class WeightDomainModel (
    var value: Float?,
    var unit: String?,
    var date: Date?
)
