/*
 * Data access contract for stored Experiment rows, implemented over Room by ExperimentDao_Impl,
 * with bulk insert, read all and delete all.
 */
package com.lorbetra.welvolor.abtesting.model;

import java.util.List;

public interface ExperimentDao {
    void insert(List<Experiment> experiments);

    List<Experiment> getAll();

    void deleteAll();
}
