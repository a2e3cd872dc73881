/*
 * Single-method interface that answers whether a given String id is present.
 */
package com.lorbetra.welvolor.deeplinksmanager

interface DeeplinkDelegate {
    fun hasId(id: String): Boolean
}
