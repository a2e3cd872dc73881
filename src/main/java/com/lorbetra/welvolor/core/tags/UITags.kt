/*
 * Constant tag strings for the downloads and search screens.
 */
package com.lorbetra.welvolor.core.tags

const val DOWNLOADS_TAG = "downloadsActivity"
const val SEARCH_VIEW_TAG = "searchActivity"
