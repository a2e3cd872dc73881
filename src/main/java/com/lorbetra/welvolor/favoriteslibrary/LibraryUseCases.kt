/*
 * Declares a private list id constant, 9999, available only in this file.
 */
package com.lorbetra.welvolor.favoriteslibrary

private const val DEFAULT_LIST_ID = 9999L
