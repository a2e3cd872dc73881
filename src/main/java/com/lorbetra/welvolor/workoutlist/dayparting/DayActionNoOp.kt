/*
 * Holds a day-action callback that ignores the action it receives and does nothing.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

import com.lorbetra.welvolor.models.DayActionDomainModel

internal object DayActionNoOp : Function1<DayActionDomainModel, Unit> {
  public override operator fun invoke(action: DayActionDomainModel): Unit {
  }
}
