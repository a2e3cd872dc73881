/*
 * Defines one compile-time constant, exposed to Java as SearchRepositoryKt.RESULTS_LIMIT.
 */
@file:JvmName("SearchRepositoryKt")

package com.lorbetra.welvolor.search

const val RESULTS_LIMIT = 300
