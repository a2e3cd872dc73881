/*
 * Lists A/B test variation names: the baseline first, then Variant-1 through Variant-10.
 */
package com.lorbetra.welvolor.abtesting

val TestsValues = listOf(
    "baseline",
    "Variant-1",
    "Variant-2",
    "Variant-3",
    "Variant-4",
    "Variant-5",
    "Variant-6",
    "Variant-7",
    "Variant-8",
    "Variant-9",
    "Variant-10"
)
