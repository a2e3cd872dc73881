/*
 * Turns a tap on a single-resource item into a presenter click call that carries the section's
 * title, payload and orientation.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections
import com.lorbetra.welvolor.sandwichpages.models.SingleResourceUIModel

class SingleItemClickHandler(
    private val sections: SandwichPageSections,
    private val presenter: SandwichPagePresenter,
) {

    operator fun invoke(item: SingleResourceUIModel) {
        // The section must be SingleResource, or the cast throws ClassCastException; a missing
        // title is sent as an empty string.
        presenter.onSingleItemClick(
            item,
            sectionTitle = sections.title ?: "",
            payload = (sections as SandwichPageSections.SingleResource).payload,
            orientation = sections.orientation
        )
    }
}
