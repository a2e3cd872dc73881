/*
 * Diary screen where the user writes a note after picking an emoji. In onResume it reads the
 * WorkoutState and the chosen drawable id from its intent and shows the image. The save button
 * stores the typed text as the diary, logs an analytics event and passes the state to the
 * presenter's reportEmojiDiary. goToList decides which screens to close before it opens the
 * workout list.
 */
package com.lorbetra.welvolor.ui.workouts.diary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker;
import com.lorbetra.welvolor.di.AppComponent;
import com.lorbetra.welvolor.ui.workouts.WorkoutsActivity;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.lorbetra.welvolor.workoutlist.WorkoutListActivity;

import timber.log.Timber;

public class WorkoutDiaryWriteActivity extends WorkoutsActivity {

	private static final String EXTRA_EMOJI_IMG = "ex_im_emo";
	@BindView(R.id.img_emoji)
	ImageView imgEmoji;

	@BindView(R.id.diary_save)
	Button buttonSave;

	@BindView(R.id.text_diary)
	EditText editDiary;

	WorkoutState workoutState;

	/**
	 * The options bundle carries the shared-element transition built by the emoji grid.
	 */
	public static void startActivity(Context c, WorkoutState workoutState, int image, Bundle options) {
		Intent intent = new Intent(c, WorkoutDiaryWriteActivity.class);
		intent.putExtra("extra_workout_state", workoutState);
		intent.putExtra(EXTRA_EMOJI_IMG, image);
		c.startActivity(intent, options);
	}

	@Override
	public int getContentLayout() {
		return R.layout.activity_workout_diary_write;
	}

	@Override
	public String getLogTag() {
		return "WorkoutDiaryWriteActivity";
	}

	@Override
	public void inject(final AppComponent appComponent) {
		appComponent.inject(this);
	}

	@Override
	public void setWorkoutStateEventSent(final boolean eventSent) {

	}

	@Override
	public void showRateUsDialog() {

	}

	@Override
	public void goToList(boolean showTutorial, boolean backToHome) {
		// With showTutorial false neither call runs and the list opens over this screen; with both
		// flags true, the whole task affinity is finished first.
		if(showTutorial && !backToHome) finish();
		if(showTutorial && backToHome) finishAffinity();

		startActivity(new Intent(this, WorkoutListActivity.class));
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getIntent() != null && getIntent().getExtras() != null) {
			workoutState = getIntent().getParcelableExtra("extra_workout_state");
			// If the image extra is missing, emoji_heart is shown.
			imgEmoji.setImageResource(getIntent().getIntExtra(EXTRA_EMOJI_IMG, R.drawable.emoji_heart));
			Timber.d("onResume(workoutState=%s)", workoutState);
		}
	}

	@OnClick(R.id.diary_save)
	public void saveWorkout() {
		// A null Editable becomes "", so the value passed to setDiary is never null.
		workoutState.setDiary((editDiary.getText() != null) ? editDiary.getText().toString() : "");
		Timber.d("saving dat money to workout %d - emoji %s - diary %s - type %s",
				workoutState.getWorkoutId(), workoutState.getFeeling(), workoutState.getDiary(), workoutState.getType());
		MultiTracker.getInstance().logEvent("post_workout_diary",
						"attribute=page view",
						"emoji="+workoutState.getFeeling(),
				"diary_text="+ ((workoutState.getDiary().length()>0) ? "true" : "false"));
		getPresenter().reportEmojiDiary(workoutState);
	}
}
