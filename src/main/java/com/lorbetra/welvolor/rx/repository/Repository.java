/*
 * Base for repositories that share a Database and a SuperRepository, both set through setters
 * after construction and null until then.
 */
package com.lorbetra.welvolor.rx.repository;

import com.lorbetra.welvolor.db.Database;

import timber.log.Timber;

public abstract class Repository {
    private Database database;
    private SuperRepository superRepository;

    public Repository() {
        // getLogTag is virtual, so the subclass override supplies the tag here; a SuperRepository
        // is tagged with its own name.
        String logTag = getLogTag();
        Timber.tag(logTag);
    }

    public Database getDatabase() {
        return this.database;
    }

    public String getLogTag() {
        return "Repository";
    }

    public SuperRepository getSuperRepository() {
        return this.superRepository;
    }

    public void setDatabase(Database database) {
        this.database = database;
    }

    public void setSuperRepository(SuperRepository superRepository) {
        this.superRepository = superRepository;
    }
}
