/*
 * Declares what the collections screen's view must do: show progress and errors, set sections,
 * open details.
 */
package com.lorbetra.welvolor.allcollections

interface AllCollectionsScreen {
    interface View {
        fun showErrorFetchingItems()
        fun showProgress()
        fun hideProgress()
        fun setCollectionsData(items: List<AllCollectionsListSection>)
        fun goToCollectionDetail(id: Long)
    }
}
