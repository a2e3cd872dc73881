/*
 * Pairs a range label with integer totals for four session categories.
 */
package com.lorbetra.welvolor.profile.apiclient.model

data class TotalSessionDomainModel(
    val range: String,
    val exercise: Int,
    val meditation: Int,
    val sleep: Int,
    val music: Int
)
