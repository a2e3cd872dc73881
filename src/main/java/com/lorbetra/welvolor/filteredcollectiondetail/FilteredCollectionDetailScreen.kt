/*
 * Declares the screen contract: render content, show errors, open a workout and share the
 * collection.
 */
package com.lorbetra.welvolor.filteredcollectiondetail

interface FilteredCollectionDetailScreen {
    interface View {
        fun setContent(uiEntity: FilteredCollectionDetailUiEntity)
        fun showErrorMessage()
        fun goToWorkoutDetail(id: Long)
        fun shareCollection(message: String, url: String, chooserMessage: String)
    }
}
