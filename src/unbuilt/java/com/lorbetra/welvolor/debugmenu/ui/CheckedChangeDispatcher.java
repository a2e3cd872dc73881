/*
 * Forwards RadioGroup check changes to a static handler of one of two activities, chosen by type.
 * Type 0 goes to DebugMenuActivity. Every other value goes to PostWorkoutAppealFeedbackActivity.
 */
package com.lorbetra.welvolor.debugmenu.ui;

import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackActivity;

/** Radio group listener shared by several activities; {@link #type} selects the handler to call. */
public final class CheckedChangeDispatcher implements RadioGroup.OnCheckedChangeListener {
  
  public CheckedChangeDispatcher(AppCompatActivity activity, int type) {
    this.type = type;
    this.activity = activity;
  }
  
  public final AppCompatActivity activity;
  public final int type;

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    // The activity is cast to the class that type selects. If the two do not match, a
    // ClassCastException is thrown on the first check change.
    switch (type)
    {
      case 0: 
      DebugMenuActivity.onSourceSelected((DebugMenuActivity) activity, group, checkedId);
      break;
      default: 
      PostWorkoutAppealFeedbackActivity.onAppealCheckedChanged((PostWorkoutAppealFeedbackActivity) activity, group, checkedId);
      break;
    }
    
  }
}
