/*
 * Carries a section header title as one entry of the downloads list.
 */
package com.lorbetra.welvolor.downloads.model

import com.lorbetra.welvolor.downloads.DisplyableInDownloads

data class SectionTitleUiModel(
    val title: String
) : DisplyableInDownloads
