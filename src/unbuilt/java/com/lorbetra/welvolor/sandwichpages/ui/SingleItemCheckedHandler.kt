/*
 * Turns a checkbox change on a single-resource item into a presenter call that also carries the
 * section's payload, title and orientation.
 */
package com.lorbetra.welvolor.sandwichpages.ui

import com.lorbetra.welvolor.sandwichpages.models.SandwichPageSections
import com.lorbetra.welvolor.sandwichpages.models.SingleResourceUIModel

class SingleItemCheckedHandler(
    private val sections: SandwichPageSections,
    private val presenter: SandwichPagePresenter,
) {

    operator fun invoke(item: SingleResourceUIModel, isChecked: Boolean) {
        // The section must be SingleResource, or the cast throws ClassCastException; a null title
        // is sent as an empty string.
        presenter.onSingleItemChecked(
            item,
            isChecked,
            (sections as SandwichPageSections.SingleResource).payload,
            sections.title ?: "",
            sections.orientation
        )
    }
}
