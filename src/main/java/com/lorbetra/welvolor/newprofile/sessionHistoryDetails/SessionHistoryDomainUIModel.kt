/*
 * Bundles a list of session history entries into one value.
 */
package com.lorbetra.welvolor.newprofile.sessionHistoryDetails

data class SessionHistoryDomainUIModel(
    val detailsList: List<SessionHistoryUIModel>
)
