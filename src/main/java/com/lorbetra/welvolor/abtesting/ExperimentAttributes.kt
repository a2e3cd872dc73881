package com.lorbetra.welvolor.abtesting

/**
 * Attributes for the experiments query
 */
data class ExperimentAttributes(
        val language: String,
        val platform:String,
        val country: String,
        val experiments: List<String>,

        )
