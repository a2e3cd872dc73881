package com.lorbetra.welvolor.abtesting.model

/**
 * variant holds the raw key string, which Variant.getVariant can resolve.
 */
data class Experiment(
    var test: String,
    var variant: String,
    var version: Int
)
