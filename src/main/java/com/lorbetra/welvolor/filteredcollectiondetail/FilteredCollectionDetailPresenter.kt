package com.lorbetra.welvolor.filteredcollectiondetail

import com.lorbetra.welvolor.workoutlist.WorkoutUiModel

/**
 * Only the thumbnail image and the landscape high-quality trailer URL are taken from the response.
 */
fun FilteredCollectionDetailResponse.Workout.toUiModel(): WorkoutUiModel =
    WorkoutUiModel(
        id, title, image.thumb, duration, benefit, intensity, trailer.landscape.highQualityUrl,
        listed
    )
