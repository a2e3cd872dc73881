package com.lorbetra.welvolor.core.utils

/**
 * A single place from where use cases can access constants values.
 */
object Constants {
    /**
     * Marks "no position", like the -1 returned by indexOf.
     */
    const val INVALID_INDEX: Int = -1
}
