/*
 * Injects a DownloadWorkoutService through the application context, which must itself implement
 * DownloadWorkoutServiceInjector.
 */
package com.lorbetra.welvolor.offlineplayback.di

import android.content.Context

import com.lorbetra.welvolor.offlineplayback.DownloadWorkoutService

object InjectHelper {
    fun injectFromAppModule(
        applicationContext: Context,
        downloadService: DownloadWorkoutService
    ) {
        // error throws IllegalStateException here, so nothing is injected. Passing the check lets
        // the next line smart-cast the context.
        if (applicationContext !is DownloadWorkoutServiceInjector) error(
            "The application context you have passed does not implement DownloadWorkoutServiceInjector"
        )
        applicationContext.inject(downloadService)
    }
}
