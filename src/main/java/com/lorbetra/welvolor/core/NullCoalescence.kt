/*
 * Bundles two or three nullable values into a Pair or Triple, or returns null if any of them is
 * null.
 */
package com.lorbetra.welvolor.core

inline fun <reified T1, reified T2> all(t1: T1?, t2: T2?) =
    if (t1 != null && t2 != null) { t1 to t2 } else null

inline fun <reified T1, reified T2, reified T3> all(t1: T1?, t2: T2?, t3: T3?) =
    if (t1 != null && t2 != null && t3 != null) { Triple(t1, t2, t3) } else null
