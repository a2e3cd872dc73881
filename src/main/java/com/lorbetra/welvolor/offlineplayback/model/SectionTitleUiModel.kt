/*
 * Downloads-list item that carries only a section title.
 */
package com.lorbetra.welvolor.offlineplayback.model

data class SectionTitleUiModel(
    val title: String
): DisplayableInDownloads
