package com.welvolor.lorbetra.apolloqraphql.type

/** Builds the DailyPlan input from named arguments, as the Kotlin callers write it. */
fun DailyPlan(id: String, dayParts: List<DayPartsActions>): DailyPlan =
    DailyPlan.builder().id(id).dayPartsActions(dayParts).build()
