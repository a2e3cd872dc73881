/*
 * Calls the presenter makes on the screen: progress, details, the list, navigation, sharing and
 * errors. The presenter holds it only between attach and detach, and loads and bus events reach it
 * on Main.
 */
package com.lorbetra.welvolor.newcollectiondetail

import com.lorbetra.welvolor.workoutlist.SingleResourceUIModel

interface NewCollectionDetailScreen {
    interface View {
        fun hideProgressbar()
        fun setCollectionDetails(collectionDetails: NewCollectionDetailUIModel)
        fun setItemsList(items: List<SingleResourceUIModel>)

        fun goToWorkoutDetail(id: Long, collectionId: Long?)
        fun goToMusic(id: Long, sourceId: Long, source: String)
        fun showSalesPage()
        fun shareCollection(
            id: Long, title: String, duration: String,
            imageUrl: String, isBitmap: Boolean, message: String, bitmapUri: String
        )

        fun showErrorMessage()
        fun goToTrailer(trailer: String)
    }
}
