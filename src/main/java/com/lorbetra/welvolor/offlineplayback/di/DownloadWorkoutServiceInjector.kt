/*
 * Contract for something that injects dependencies into a DownloadWorkoutService.
 */
package com.lorbetra.welvolor.offlineplayback.di

import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService

interface DownloadWorkoutServiceInjector {
    fun inject(service: DownloadWorkoutService)
}
