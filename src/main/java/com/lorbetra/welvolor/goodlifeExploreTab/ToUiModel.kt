/*
 * Maps a WorkoutListItem to a WorkoutUiModel, lifting the nested thumbnail and the landscape
 * trailer's high-quality URL into flat fields.
 */
package com.lorbetra.welvolor.goodlifeExploreTab

import com.lorbetra.welvolor.workoutlist.WorkoutListItem
import com.lorbetra.welvolor.workoutlist.WorkoutUiModel

/**
 * Because it is a Function1 object, it can be passed straight to map, as in items.map(ToUiModel).
 */
object ToUiModel : Function1<WorkoutListItem, WorkoutUiModel> {
    override fun invoke(it: WorkoutListItem): WorkoutUiModel {
        return WorkoutUiModel(
            it.id,
            it.title,
            it.image.thumb,
            it.duration,
            it.benefit,
            it.intensity,
            it.trailer.landscape.highQualityUrl,
            it.listed
        )
    }
}
