/*
 * Shows a mixed list of downloaded workouts, downloaded songs and section titles, with
 * AsyncListDifferDelegationAdapter diffing each submitted list off the main thread. The delegates
 * registered at construction draw the rows and get the click callbacks, while DownloadsDiff tells
 * the differ which old and new rows match.
 */
package com.lorbetra.welvolor.downloads.adapter

import androidx.recyclerview.widget.DiffUtil
import com.lorbetra.welvolor.offlineplayback.model.DisplayableInDownloads
import com.lorbetra.welvolor.offlineplayback.model.DownloadedSongUiModel
import com.lorbetra.welvolor.offlineplayback.model.DownloadedWorkoutUiModel
import com.lorbetra.welvolor.offlineplayback.model.SectionTitleUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class DownloadsAdapter(onWorkoutClicked: (Long) -> Unit, onSongClicked: (Long) -> Unit) :
    AsyncListDifferDelegationAdapter<DisplayableInDownloads>(DownloadsDiff()) {

    init {
        delegatesManager.addDelegate(DownloadedWorkoutDelegate(onWorkoutClicked))
        delegatesManager.addDelegate(DownloadedSongDelegate(onSongClicked))
        delegatesManager.addDelegate(SectionTitleDelegate())
    }

    /**
     * Items of different kinds never match, so a row that changes kind is removed and inserted
     * rather than moved or rebound.
     */
    class DownloadsDiff : DiffUtil.ItemCallback<DisplayableInDownloads>() {

        override fun areItemsTheSame(oldItem: DisplayableInDownloads, newItem: DisplayableInDownloads): Boolean {
            return if (oldItem is SectionTitleUiModel && newItem is SectionTitleUiModel) {
                oldItem.title == newItem.title
            } else if (newItem is DownloadedWorkoutUiModel && oldItem is DownloadedWorkoutUiModel) {
                oldItem.id == newItem.id
            } else newItem is DownloadedSongUiModel && oldItem is DownloadedSongUiModel && oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DisplayableInDownloads, newItem: DisplayableInDownloads): Boolean {
            // DiffUtil calls this only after areItemsTheSame returned true, so two title rows
            // already share a title and need no further check, while workout and song rows compare
            // with equals.
            return if (oldItem is SectionTitleUiModel && newItem is SectionTitleUiModel)
                true
            else if (newItem is DownloadedWorkoutUiModel && oldItem is DownloadedWorkoutUiModel) {
                oldItem == newItem
            } else newItem is DownloadedSongUiModel && oldItem is DownloadedSongUiModel && oldItem == newItem
        }
    }
}
