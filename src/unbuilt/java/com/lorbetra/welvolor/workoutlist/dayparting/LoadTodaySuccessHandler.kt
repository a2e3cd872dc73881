/*
 * Finishes a successful today load by showing the sections, dropping the two header sections, then
 * preparing analytics data and sending the screen-view event.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

import com.lorbetra.welvolor.goodlife.TodayGoodLifeSections

internal class LoadTodaySuccessHandler(
  private val headerDaypart: TodayGoodLifeSections,
  private val headerInspiration: TodayGoodLifeSections,
  private val presenter: DaypartsTodayPresenter
) : Function0<Unit> {
  public override operator fun invoke(): Unit {
    // filterNotNull builds a new list, so the removals below do not change what the view was
    // given.
    presenter.view.showToday(presenter.goodlifeSections.filterNotNull(), true)
    presenter.goodlifeSections.remove(headerDaypart)
    presenter.goodlifeSections.remove(headerInspiration)
    presenter.prepareAnalyticsWidgetData()
    presenter.sendScreenViewEvent()
  }
}
