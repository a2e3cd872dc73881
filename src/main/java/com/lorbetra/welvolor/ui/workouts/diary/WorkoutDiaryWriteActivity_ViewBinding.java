/*
 * Binds the write screen's image, save button and text field, and routes taps on the save button
 * to saveWorkout. The constructor looks each view up in the source root and fails fast on a
 * missing or mistyped view. unbind reverses every step, including removing the click listener it
 * installed.
 */
package com.lorbetra.welvolor.ui.workouts.diary;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.ui.BaseActivity_ViewBinding;

public class WorkoutDiaryWriteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WorkoutDiaryWriteActivity target;

  /**
   * Keeps the save button so unbind can detach its listener.
   */
  private View view7f0a02b9;

  public WorkoutDiaryWriteActivity_ViewBinding(WorkoutDiaryWriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkoutDiaryWriteActivity_ViewBinding(final WorkoutDiaryWriteActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.imgEmoji = Utils.findRequiredViewAsType(source, R.id.img_emoji, "field 'imgEmoji'", ImageView.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both in any error.
    view = Utils.findRequiredView(source, R.id.diary_save, "field 'buttonSave' and method 'saveWorkout'");
    target.buttonSave = Utils.castView(view, R.id.diary_save, "field 'buttonSave'", Button.class);
    view7f0a02b9 = view;
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap does
    // not call saveWorkout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveWorkout();
      }
    });
    target.editDiary = Utils.findRequiredViewAsType(source, R.id.text_diary, "field 'editDiary'", EditText.class);
  }

  @Override
  public void unbind() {
    WorkoutDiaryWriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEmoji = null;
    target.buttonSave = null;
    target.editDiary = null;

    view7f0a02b9.setOnClickListener(null);
    view7f0a02b9 = null;

    super.unbind();
  }
}
