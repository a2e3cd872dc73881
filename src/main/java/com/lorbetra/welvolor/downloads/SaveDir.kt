package com.lorbetra.welvolor.downloads

import javax.inject.Qualifier

/**
 * Qualifier for destination directory of downloaded files.
 */
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class SaveDir
