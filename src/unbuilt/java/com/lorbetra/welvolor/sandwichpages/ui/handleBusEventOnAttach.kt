/*
 * Passes a library bus event unchanged to the presenter's general bus handler.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent

private suspend fun SandwichPagePresenter.handleBusEventOnAttach(event: LibraryBusEvent) {
    handleBusEvent(event)
}
