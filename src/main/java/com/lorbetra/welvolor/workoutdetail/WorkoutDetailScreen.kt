/*
 * Declares the callbacks a workout detail view must provide so other code can drive it. These
 * cover rendering content and the download button state, starting playback, sharing, showing
 * dialogs, tooltips and errors, and navigating to collections, workouts, the sales page or back.
 */
package com.lorbetra.welvolor.workoutdetail

import com.lorbetra.welvolor.core.models.WorkoutDetailBottomSheetDataModel
import com.lorbetra.welvolor.offlineplayback.model.DownloadState

interface WorkoutDetailScreen {
    interface View {
        fun putDownloadButtonInState(downloadState: DownloadState)
        fun showToolTip()
        fun setContent(workoutDetailUiEntity: WorkoutDetailUiEntity)
        /**
         * collectionId is nullable, so playback can be started without a collection.
         */
        fun startWorkoutPlayback(
            workoutDetailApiResponse: WorkoutDetailApiResponse,
            collectionId: Long?,
            offlinePlayback: Boolean
        )

        /**
         * Takes both an image URL and a bitmap URI, together with an isBitmap flag.
         */
        fun shareWorkout(
            shareEntityId: Long,
            title: String,
            duration: String,
            imageUrl: String,
            isBitmap: Boolean,
            message: String,
            bitmapUri: String
        )

        fun showDownloadDialog()
        fun showRemoveDialog()
        fun goToSalesPage()
        /**
         * inMyList chooses which heart icon state the menu item shows.
         */
        fun setMenuItemHeartIcon(inMyList: Boolean)
        fun goBack()
        fun goToCollection(collectionId: Long)
        fun goToWorkout(workoutId: Long)
        fun setAdapterContent(data: List<WorkoutDetailBottomSheetDataModel>)
        fun showErrorMessage(errorText: String)
    }
}
