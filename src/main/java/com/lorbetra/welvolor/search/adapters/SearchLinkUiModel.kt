/*
 * Wraps one SandwichPage so it can be listed as a search link.
 */
package com.lorbetra.welvolor.search.adapters

import com.lorbetra.welvolor.core.models.SandwichPage

data class SearchLinkUiModel(
    val sandwichPage: SandwichPage
)
