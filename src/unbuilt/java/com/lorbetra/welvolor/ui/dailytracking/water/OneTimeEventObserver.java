/*
 * Implements the raw Observer interface, so onChanged receives Object. The fragment and
 * handlerIndex fixed at construction are the only state and decide where each value goes.
 */
package com.lorbetra.welvolor.ui.dailytracking.water;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.lorbetra.welvolor.core.OneTimeEvent;
import com.lorbetra.welvolor.ui.weeklygoal.fragments.fitness_level.FitnessLevelFragment;
import com.lorbetra.welvolor.ui.welcome_back.connect_health.ConnectToHealthFragment;

// Forwards one-time events to the fragment handler selected by handlerIndex.
public final class OneTimeEventObserver implements Observer {
   private final int handlerIndex;
   private final Fragment fragment;

   public OneTimeEventObserver(Fragment fragment, int handlerIndex) {
      this.handlerIndex = handlerIndex;
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      // Index 0 routes to GoalWaterTrackerFragment, 1 to FitnessLevelFragment, and any other value
      // to ConnectToHealthFragment.
      switch (this.handlerIndex) {
         case 0:
            // The compiler does not check these casts; pairing an index with the wrong fragment
            // type, or passing a value that is not a OneTimeEvent, throws ClassCastException at
            // the first event.
            GoalWaterTrackerFragment.onUiEventBridge((GoalWaterTrackerFragment)this.fragment, (OneTimeEvent)value);
            break;
         case 1:
            FitnessLevelFragment.handleUiEvent((FitnessLevelFragment)this.fragment, (OneTimeEvent)value);
            break;
         default:
            ConnectToHealthFragment.onUiEvent((ConnectToHealthFragment)this.fragment, (OneTimeEvent)value);
      }

   }
}
