/*
 * Names an A/B test; the only variant shown is the unknown-test fallback.
 */
package com.lorbetra.welvolor.core.models

sealed class ABTest(val name: String) {

    object UnknownTest : ABTest(name = "unknown_test")

}
