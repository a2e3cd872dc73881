/*
 * Declares storage operations for Experiment records: read all, insert a list, delete all.
 */
package com.lorbetra.welvolor.abtesting.model

interface ExperimentDao {
    fun getAll(): List<Experiment>

    fun insert(experiments: List<Experiment>)

    fun deleteAll()
}
