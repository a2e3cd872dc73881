/*
 * Global mutable build values, defaulting to a non-debug release build; @JvmField makes each one a
 * plain static field that Java code can read and set.
 */
package com.lorbetra.welvolor.core

object BuildConfigHelper {
    @JvmField var DEBUG = false
    @JvmField var VERSION_CODE = 0
    @JvmField var VERSION_NAME = ""
    @JvmField var PLATFORM = ""
    @JvmField var BUILD_TYPE = "release"
}
