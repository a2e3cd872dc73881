package com.lorbetra.welvolor.firststart

import io.reactivex.Single

/**
 * Keeps track of whether the app is started for the first time and runs registered jobs
 */
interface FirstStartManager {

    fun isFirstStart() : Single<Boolean>
    fun setFirstStart(isFirstStart: Boolean): Single<Boolean>
    fun registerJob(job: Job)
    fun unregisterJob(job: Job)
    /**
     * Registering a job does not run it; jobs run only when runAll is called.
     */
    fun runAll()
}
