/*
 * Holds the active A/B tests and answers name queries over them, either listing every name or
 * finding one test by name.
 */
package com.lorbetra.welvolor.core.models

object ListOfExperiments {

    private val listOfActiveExperiments: List<ABTest> = listOf<ABTest>()

    fun getAllActiveExperimentNames(): List<String> {
        return listOfActiveExperiments.map { it.name }.toMutableList()
    }

    fun getTestByName(name: String): ABTest {
        // On duplicate names the first match wins; with no match the result falls back to
        // UnknownTest, never null.
        return listOfActiveExperiments.firstOrNull { it.name == name } ?: ABTest.UnknownTest
    }
}
