/*
 * Declares the single run action that FirstStartManagerImpl.runAll invokes on each registered job.
 */
package com.lorbetra.welvolor.firststart

interface Job {
    fun run()
}
