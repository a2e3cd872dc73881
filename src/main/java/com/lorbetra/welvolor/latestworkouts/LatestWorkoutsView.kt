/*
 * Screen callbacks for listing workouts, opening one by id, and ending progress or showing an
 * error.
 */
package com.lorbetra.welvolor.latestworkouts

import com.lorbetra.welvolor.latestworkouts.entity.WorkoutUiModel

interface LatestWorkoutsView {
  fun setWorkoutsList(workouts: List<WorkoutUiModel>)
  fun goToWorkoutDetail(id: Long)
  fun hideProgressbar()
  fun showErrorMessage()
}
