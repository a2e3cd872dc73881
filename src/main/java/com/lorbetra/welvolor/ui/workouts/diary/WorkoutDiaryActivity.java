/*
 * Lets the user pick an emoji after a workout and then opens the diary screen for it. The
 * WorkoutState arrives as a parcelable extra, which onResume reads. onCreate lays the adapter out
 * in a four-column grid and subscribes to its clicks. Each click records the emoji name as the
 * feeling, logs an analytics event and starts WorkoutDiaryWriteActivity with a shared-element
 * transition from the tapped image.
 */
package com.lorbetra.welvolor.ui.workouts.diary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker;
import com.lorbetra.welvolor.di.AppComponent;
import com.lorbetra.welvolor.ui.workouts.WorkoutsActivity;
import com.lorbetra.welvolor.workout.WorkoutState;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class WorkoutDiaryActivity extends WorkoutsActivity {

	private static final String EXTRA_WORKOUT_ID = "extra_workout_id";
	private static final String EXTRA_WORKOUT_TYPE = "extra_workout_type";

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	DiaryEmojiAdapter adapter;

	WorkoutState workoutState;

	public WorkoutDiaryActivity() {
		adapter = new DiaryEmojiAdapter();
	}
	/**
	 * Stores the state under "extra_workout_state", the same key that onResume reads back.
	 */
	public static void startActivity(Context c, WorkoutState workoutState) {
		Intent intent = new Intent(c, WorkoutDiaryActivity.class);
		intent.putExtra("extra_workout_state", workoutState);
		c.startActivity(intent);
	}

	@Override
	public int getContentLayout() {
		return R.layout.activity_workout_diary;
	}

	@Override
	public String getLogTag() {
		return "WorkoutDiaryActivity";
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
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Four columns put the twelve emojis in three rows.
		recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
		recyclerView.setAdapter(adapter);

		// observeOn moves each click onto the main thread, where the transition and the activity
		// start must run; an error ends the stream and is only logged.
		adapter.onClickObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(ew -> {
					final ActivityOptionsCompat options = ActivityOptionsCompat
							.makeSceneTransitionAnimation(this, ew.imageView, getString(R.string.transition_emoji));
					// workoutState is read in onResume, which runs before the user can tap, and
					// the chosen name travels inside it to the next screen.
					workoutState.setFeeling(ew.emoji);
					MultiTracker.getInstance().logEvent("post_workout_diary",
							"attribute=page view",
							"interaction=click_emoji",
							"emoji="+ew.emoji);

					WorkoutDiaryWriteActivity.startActivity(this, workoutState, ew.image, options.toBundle());
				}, e -> Timber.e(e, "pick emoji error"));
	}

	@Override
	public void onResume() {
		super.onResume();
		if (getIntent() != null && getIntent().getExtras() != null) {
			workoutState = getIntent().getParcelableExtra("extra_workout_state");
			Timber.d("onResume(workoutState=%s)", workoutState);
		}
		Timber.d("Current session id is %d", getPresenter().getCurrentSessionId());
	}
}
