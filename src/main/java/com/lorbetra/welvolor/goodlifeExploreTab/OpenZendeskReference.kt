/*
 * A zero-argument callback that just forwards to the view's openZendesk.
 */
package com.lorbetra.welvolor.goodlifeExploreTab

internal class OpenZendeskReference(private val view: GoodlifeExploreView): () -> Unit  {
    override fun invoke() {
        view.openZendesk()
    }

}
