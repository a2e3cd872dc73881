/*
 * Sets a TodayStarterProgramFragment's two injected list adapters by assigning its fields
 * directly, which works only because those fields are visible within this package.
 */
package com.lorbetra.welvolor.ui.dashboard.today;

import com.lorbetra.welvolor.ui.dashboard.WorkoutListLosAngelesAdapter;
import com.lorbetra.welvolor.ui.dashboard.programs.ProgramsListAdapter;

/**
 * Sets the lists' adapters that TodayStarterProgramFragment has injected (its base's members are set through
 * BaseFragment_MembersInjector).
 */
public final class TodayStarterProgramFragment_MembersInjector {

  /**
   * Never instantiated; it holds only static setters.
   */
  private TodayStarterProgramFragment_MembersInjector() {
  }

  public static void injectWorkoutListAdapter(TodayStarterProgramFragment instance,
      WorkoutListLosAngelesAdapter workoutListAdapter) {
    instance.workoutListAdapter = workoutListAdapter;
  }

  public static void injectProgramsAdapter(TodayStarterProgramFragment instance,
      ProgramsListAdapter programsAdapter) {
    instance.programsAdapter = programsAdapter;
  }
}
