/*
 * Persists the first-start flag in key-value storage and keeps jobs in an in-memory list that
 * runAll invokes in registration order; storage reads and writes run only when the returned Single
 * is subscribed.
 */
package com.lorbetra.welvolor.firststart

import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage

import io.reactivex.Single

import javax.inject.Inject

/**
 * Stores the first start flag in the key-value storage and runs registered jobs
 */
class FirstStartManagerImpl @Inject constructor(private val storage: KeyValueStorage) :
    FirstStartManager {

    private val key = "first_start"
    private val jobs = mutableListOf<Job>()

    override fun isFirstStart(): Single<Boolean> {
        return Single.fromCallable {
            // An absent key reads as true, so a fresh install counts as a first start.
            storage.getBoolean(key, true)
        }
    }

    override fun registerJob(job: Job) {
        this.jobs.add(job)
    }

    override fun runAll() {
        for (j in jobs) j.run()
    }

    override fun setFirstStart(isFirstStart: Boolean): Single<Boolean> {
        return Single.fromCallable {
            storage.putBoolean(key, isFirstStart)
        }
    }

    override fun unregisterJob(job: Job) {
        this.jobs.remove(job)
    }

}
