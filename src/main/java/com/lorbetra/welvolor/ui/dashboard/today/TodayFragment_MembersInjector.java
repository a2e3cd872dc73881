package com.lorbetra.welvolor.ui.dashboard.today;

import com.lorbetra.welvolor.ui.dashboard.WorkoutListLosAngelesAdapter;
import com.lorbetra.welvolor.ui.dashboard.programs.ProgramsListAdapter;

/**
 * Sets the lists' adapters that TodayFragment has injected (its base's members are set through
 * BaseFragment_MembersInjector).
 */
public final class TodayFragment_MembersInjector {

  private TodayFragment_MembersInjector() {
  }

  public static void injectWorkoutListAdapter(TodayFragment instance,
      WorkoutListLosAngelesAdapter workoutListAdapter) {
    instance.workoutListAdapter = workoutListAdapter;
  }

  public static void injectProgramsListAdapter(TodayFragment instance,
      ProgramsListAdapter programsListAdapter) {
    instance.programsListAdapter = programsListAdapter;
  }
}
