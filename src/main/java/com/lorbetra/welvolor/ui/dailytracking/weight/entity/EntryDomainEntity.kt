/*
 * Holds one recorded value together with the calendar day it belongs to.
 */
package com.lorbetra.welvolor.ui.dailytracking.weight.entity

import java.time.LocalDate

data class EntryDomainEntity(
    val value: Float,
    val date: LocalDate,
)
