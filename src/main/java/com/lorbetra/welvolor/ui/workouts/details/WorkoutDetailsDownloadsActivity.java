/*
 * Shows one workout's details and lets the user play, download or share it. The WorkoutState
 * passed in by startActivity is reread from the intent on every onResume and rendered by update;
 * the presenter's setWorkout callback then fills in title, duration, calories and cache state.
 * Download progress arrives as broadcasts that the receiver filters by workout id and turns into
 * icon changes and snackbars. The receiver is registered at the end of onResume and unregistered
 * in onPause, so updates reach the screen only while it is in the foreground. The dialog overrides
 * log an analytics event before showing, and another on confirmation, before they act.
 */
package com.lorbetra.welvolor.ui.workouts.details;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker;
import com.lorbetra.welvolor.di.AppComponent;
import com.lorbetra.welvolor.service.VideoDownloadService;
import com.lorbetra.welvolor.ui.dialogs.SalesDialog;
import com.lorbetra.welvolor.ui.dialogs.WorkoutDialog;
import com.lorbetra.welvolor.ui.utils.CompatSnackbar;
import com.lorbetra.welvolor.ui.utils.drawables.PieProgressDrawable;
import com.lorbetra.welvolor.ui.workouts.WorkoutsActivity;
import com.lorbetra.welvolor.util.WorkoutImageStoreTarget;
import com.lorbetra.welvolor.workout.FileUtils;
import com.lorbetra.welvolor.workout.Workout;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.lorbetra.welvolor.workoutlist.WorkoutListActivity;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

public class WorkoutDetailsDownloadsActivity extends WorkoutsActivity {

    @BindView(R.id.background_image)
    ImageView backgroundImage;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.duration)
    TextView duration;

    @BindView(R.id.calories)
    TextView calories;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.txt_download)
    TextView txtDownload;

    @BindView(R.id.txt_share)
    TextView txtShare;

    Drawable drawableDownloaded;
    /**
     * True while progress broadcasts are arriving; success, failure and deletion reset it, and
     * onClickDownload skips the presenter while it is set.
     */
    boolean isDownloading = false;
    /**
     * Set only in setWorkout when write permission was already granted and the image store has
     * started; once true, onClickShare shares without requesting permissions.
     */
    boolean hasAskedImagePermission = false;
    /**
     * Stays -1 and the URI below stays null until setWorkout runs; onClickShare stores the image
     * only when both are set.
     */
    long workoutId = -1;
    String workoutImageUri = null;
    /**
     * Held here so the image library, which keeps targets weakly, does not drop it before loading.
     */
    WorkoutImageStoreTarget workoutImageStoreTarget;

    /**
     * Replaced in onResume by the intent's parcelable, so its fields reflect the latest resume
     * plus what setWorkout copied in.
     */
    WorkoutState workoutState = new WorkoutState();

    PieProgressDrawable drawablePieProgress = new PieProgressDrawable();
    /**
     * Built during field initialisation, but the receiver reads the workoutState field when each
     * broadcast arrives, so it sees the state set in onResume.
     */
    BroadcastReceiver downloadProgressReceiver = getDownloadProgressReceiver();
    /**
     * Starts empty; onCreate adds the three actions that the receiver's switch handles.
     */
    IntentFilter downloadProgressIntentFilter = new IntentFilter();


    /**
     * The extra key must match the one onResume reads back with getParcelableExtra.
     */
    public static void startActivity(Context context, WorkoutState workoutState) {
        Intent intent = new Intent(context, WorkoutDetailsDownloadsActivity.class);
        intent.putExtra("extra_workout_state", workoutState);
        context.startActivity(intent);
    }

    public BroadcastReceiver getDownloadProgressReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long workoutId;
                String action;
                if (intent != null) {
                    workoutId = intent.getLongExtra("workout_id", -1);
                    // Broadcasts for other workouts are ignored; an intent without workout_id
                    // gives -1, which matches only if the state also holds -1.
                    if (workoutState != null && workoutId == workoutState.getWorkoutId()) {
                        action = intent.getAction();
                        switch (action) {
                            case "com.lorbetra.welvolor.action_cache_update":
                                // A missing extra counts as 0, which is shown as progress rather
                                // than as a deletion.
                                int videoProgress = intent.getIntExtra("video_progress", 0);
                                // a negative progress means the cached download was removed
                                if(videoProgress > -1) {
                                    displayDownloadProgress(videoProgress);
                                } else {
                                    displayDownloadDeleted();
                                }
                                break;
                            case "com.lorbetra.welvolor.action_cache_success":
                                displayDownloadSuccess();
                                break;
                            case "com.lorbetra.welvolor.action_cache_failure":
                                displayDownloadFailed();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        };
    }

    private void displayDownloadProgress(int progress) {
        // Any progress broadcast marks a download as running, even if this screen did not start
        // it.
        isDownloading = true;
        drawablePieProgress.setLevel(progress);
        // The pie drawable replaces the top icon; its level is the raw progress value from the
        // broadcast.
        txtDownload.setCompoundDrawablesWithIntrinsicBounds(null, drawablePieProgress, null, null);
    }

    private void displayDownloadFailed() {
        isDownloading = false;

        Timber.d("displayDownloadFailed()");
        // Restores the idle icon so the user can start the download again.
        txtDownload.setCompoundDrawablesWithIntrinsicBounds(null,
                ContextCompat.getDrawable(this, R.drawable.ic_download_idle_small),
                null, null);
        CompatSnackbar.make(
                getRootView(),
                R.string.notification_download_failed,
                CompatSnackbar.LENGTH_LONG);
    }

    private void displayDownloadSuccess() {
        isDownloading = false;

        Timber.d("displayDownloadSuccess()");
        // drawableDownloaded was loaded and sized from the share icon in onCreate.
        txtDownload.setCompoundDrawablesWithIntrinsicBounds(null,
                drawableDownloaded,
                null, null);
        CompatSnackbar.make(
                getRootView(),
                R.string.notification_download_success,
                CompatSnackbar.LENGTH_LONG);
    }

    private void displayDownloadDeleted() {
        isDownloading = false;
        txtDownload.setCompoundDrawablesWithIntrinsicBounds(null,
                ContextCompat.getDrawable(this, R.drawable.ic_download_idle_small),
                null, null);

        CompatSnackbar.make(
                getRootView(),
                R.string.notification_download_removed,
                CompatSnackbar.LENGTH_LONG);
    }

    /**
     * Asks the presenter for the full workout, then fills what the state alone provides: title,
     * image for program workouts, and visibility of the share and download actions.
     */
    private void update(WorkoutState workoutState) {
        Timber.d("update(workoutState=%s)", workoutState);
        getPresenter().getWorkout(workoutState);

        title.setText(workoutState.getTitle());
        if (workoutState.isProgramWorkout()) {
            // INVISIBLE rather than GONE keeps the description's space in the layout.
            description.setVisibility(View.INVISIBLE);
            Timber.d("Setting image from workout state.");
            Picasso.get().load(workoutState.getImage()).into(backgroundImage);
        }

        if (!workoutState.isShareable()) {
            txtShare.setVisibility(View.GONE);
        } else {
            txtShare.setVisibility(View.VISIBLE);
        }
        if (!workoutState.isDownloadable()) {
            txtDownload.setVisibility(View.GONE);
        } else {
            txtDownload.setVisibility(View.VISIBLE);

            // Only a visible download action gets an icon; setWorkout sets it again once the
            // workout object arrives.
            if (workoutState.isWorkoutCached()) {
                Timber.d("isCached(true)");
                txtDownload.setCompoundDrawablesWithIntrinsicBounds(null,
                        drawableDownloaded,
                        null, null);
            } else {
                Timber.d("isCached(false)");
                txtDownload.setCompoundDrawablesWithIntrinsicBounds(null,
                        ContextCompat.getDrawable(this, R.drawable.ic_download_idle_small),
                        null, null);
            }
        }
    }

    @Override
    public void setWorkoutStateEventSent(boolean eventSent) {
        //Do nothing
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause can run without a matching registration, for example if onResume threw before
        // reaching registerReceiver; the IllegalArgumentException this raises is only logged.
        try {
                unregisterReceiver(downloadProgressReceiver);
            } catch (IllegalArgumentException e) {
                Timber.e(e, "Receiver not registered: DownloadProgressReceiver");
            }
    }

    @OnClick(R.id.fab)
    public void clickPlayButton(){
        Timber.d("clickPlayButton()");
        // The downloaded flag is read from FileUtils at click time, not from the icon currently
        // shown.
        MultiTracker.getInstance()
                .logEvent(
                        "workout_detail_activity",
                        "screen=workout_detail",
                        "interaction=click_play",
                        FileUtils.isWorkoutCached(
                                workoutState.getType(),
                                workoutState.getWorkoutId()
                        ) ? "downloaded=true" :
                                "downloaded=false",
                        "workout_type=" + workoutState.getType()
                );
        getPresenter().startWorkout(workoutState);
    }

    @Override
    public String getLogTag() {
        return "WorkoutDetailsActivity";
    }


    @Override
    public int getContentLayout() {
        return R.layout.activity_workout_details_downloads;
    }

    @Override
    public void inject(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded once and reused by each path that shows the finished icon.
        drawableDownloaded = ContextCompat.getDrawable(WorkoutDetailsDownloadsActivity.this, R.drawable.ic_download_finished_small);

        // These action strings must match the cases in the receiver's switch, or those broadcasts
        // will never arrive.
        downloadProgressIntentFilter.addAction("com.lorbetra.welvolor.action_cache_update");
        downloadProgressIntentFilter.addAction("com.lorbetra.welvolor.action_cache_success");
        downloadProgressIntentFilter.addAction("com.lorbetra.welvolor.action_cache_failure");

        // size the download drawables like the share icon
        for (Drawable drawable : txtShare.getCompoundDrawables()) {
            if (drawable != null) {
                // A zero or negative intrinsic size, as for drawables without one, leaves the pie
                // size unchanged.
                if (drawable.getIntrinsicWidth() > 0) {
                    drawablePieProgress.setWidth(drawable.getIntrinsicWidth());
                }
                if (drawable.getIntrinsicHeight() > 0) {
                    drawablePieProgress.setHeight(drawable.getIntrinsicHeight());
                }
                drawableDownloaded.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                drawableDownloaded.invalidateSelf();
            }
        }
        drawablePieProgress.setColor(
                ContextCompat.getColor(this, R.color.white)
        );
        drawablePieProgress.setBorderWidth(2.0f, getResources().getDisplayMetrics());
    }

    /**
     * Called with the full workout after update asked the presenter for it.
     */
    @Override
    public void setWorkout(Workout workout) {
        super.setWorkout(workout);

        // For workout_coach the state keeps its own id, title and duration, and the title,
        // description and image on screen are left as they are.
        if(!"workout_coach".equals(workoutState.getType())) {
            title.setText(workout.getTitle());
            workoutState.setWorkoutId(workout.getId());
            workoutState.setTitle(workout.getTitle());
            workoutState.setDuration(workout.getDurationMinutes());
            description.setText(workout.getDescription());

            if (workout.hasLargeImage()) {
                Timber.d("Setting image from workout object.");
                Picasso.get().load(workout.getImage().getLargeUrl()).into(backgroundImage);
            }
        }

        // A getDuration() of 1800 gives Math.round(30.0) = 30 for the minutes string and
        // Math.round(198.0) = 198 for the calories string.
        duration.setText(
                getString(R.string.duration_min, Math.round(workout.getDuration() / 60.0f))
        );

        calories.setText(
                getString(R.string.calories, Math.round(workout.getDuration() * 0.11f))
        );

        // Cache state here is asked of the workout object with the state's type, and it overrides
        // the icon that update set.
        if (workout.isCached(workoutState.getType())) {
            Timber.d("isCached(true)");
            txtDownload.setCompoundDrawablesWithIntrinsicBounds(null,
                    drawableDownloaded,
                    null, null);
        } else {
            Timber.d("isCached(false)");
            txtDownload.setCompoundDrawablesWithIntrinsicBounds(null,
                    ContextCompat.getDrawable(this, R.drawable.ic_download_idle_small),
                    null, null);
        }
        // The image is stored at most once per activity instance, and only when write permission
        // is already held, so the user is never prompted here.
        if (!hasAskedImagePermission
                && getRxPermissions().isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            hasAskedImagePermission = true;
            Timber.d("access granted, trying to store image locally");
            // The target is kept in a field so it stays reachable while Picasso loads into it.
            workoutImageStoreTarget = new WorkoutImageStoreTarget(workout.getId());
            Picasso.get().load(workout.getImage().getLargeUrl()).into(workoutImageStoreTarget);

        }
        // Recorded for onClickShare, which can store the image later if permission is granted
        // there.
        workoutId = workout.getId();
        workoutImageUri = workout.getImage().getLargeUrl();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Coach workouts open the workout list as a new activity instead of navigating to the
            // declared parent.
            case android.R.id.home:
                // This is called when the Home (Up) button is pressed
                // in the Action Bar.
                if(!"workout_coach".equals(workoutState.getType())) {
                    NavUtils.navigateUpFromSameTask(this);
                } else {
                    startActivity(new Intent(this, WorkoutListActivity.class));
                }
                // Returning true marks the Up press as handled, so the superclass never sees it.
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume()");
        if (getIntent() != null) {
            // The state is reread from the intent on every resume, discarding changes setWorkout
            // made to the previous copy.
            workoutState = getIntent().getParcelableExtra("extra_workout_state");
            Timber.d("onResume(workoutState=%s)", workoutState);
            update(workoutState);
        }

        // The default type applies after update has run, so it affects only the analytics events
        // below and later calls.
        if (workoutState.getType() == null) {
            workoutState.setType("workout_list_workout");
        }

        // Two page-view events go out on each resume, one keyed by workout type and one by screen.
        MultiTracker.getInstance()
                .logEvent(
                        workoutState.getType(),
                        "detail_page=page_view",
                        "id=" + workoutState.getWorkoutId(),
                        FileUtils.isWorkoutCached(workoutState.getType(), workoutState.getWorkoutId()) ?
                                "downloaded=true" : "downloaded=false"
                );

        MultiTracker.getInstance()
                .logEvent(
                        "workout_detail_activity",
                        "screen=workout_detail",
                        "interaction=page_view",
                        "workout_type=" + workoutState.getType(),
                        FileUtils.isWorkoutCached(
                                workoutState.getType(),
                                workoutState.getWorkoutId()
                        ) ? "downloaded=true" :
                                "downloaded=false"
                );

        // Registered last, so broadcasts arrive only while the activity is resumed; onPause
        // removes it.
        registerReceiver(downloadProgressReceiver, downloadProgressIntentFilter);

    }

    /**
     * Overrides the inherited behaviour by only closing this screen.
     */
    @Override
    public void startWorkout(WorkoutState workoutState) {
        finish();
    }

    @Override
    public void showDownloadConfirmationDialog(Workout workout) {
        super.showDownloadConfirmationDialog(workout);
        MultiTracker.getInstance()
                .logEvent(
                        "workout_detail_activity",
                        "screen=popup_download_confirm",
                        "interaction=page_view",
                        "workout_type=" + workoutState.getType()
                );

        // Confirming logs the click first and then goes through startDownload, which asks for
        // storage permissions.
        WorkoutDialog.getWorkoutDownloadConfirmationDialog(
                this,
                v -> {
                    Timber.d("initiating Workout confirmation son");
                    MultiTracker.getInstance()
                            .logEvent(
                                    "workout_detail_activity",
                                    "screen=popup_download_confirm",
                                    "interaction=click_download_button",
                                    "workout_type=" + workoutState.getType()
                            );
                    startDownload(workout);
                }
        ).show();
    }

    @Override
    public void showDownloadSalesDialog() {

        MultiTracker.getInstance()
                .logEvent(
                        "workout_detail_activity",
                        "screen=popup_download_sales",
                        "interaction=page_view",
                        "workout_type=" + workoutState.getType()
                );

        SalesDialog.getDownloadSalesDialog(
                this,
                v -> {
                    MultiTracker.getInstance()
                            .logEvent(
                                    "workout_detail_activity",
                                    "screen=popup_download_sales",
                                    "interaction=click_sales_button",
                                    "workout_type=" + workoutState.getType()
                            );
                    // Leaves for the sales page on confirmation; nothing else happens here.
                    goToSalesPage(true, false, "workout_details_download");
                }
        ).show();
    }

    @Override
    public void showDownloadDeleteDialog(Workout workout) {
        super.showDownloadDeleteDialog(workout);

        MultiTracker.getInstance()
                .logEvent(
                        "workout_detail_activity",
                        "screen=popup_download_delete",
                        "interaction=page_view",
                        "workout_type=" + workoutState.getType()
                );

        WorkoutDialog.getWorkoutDeleteDialog(
                this,
                v -> {
                    Timber.d("initiating Workout Deletion son");
                    MultiTracker.getInstance()
                            .logEvent(
                                    "workout_detail_activity",
                                    "screen=popup_download_delete",
                                    "interaction=click_delete_button",
                                    "workout_type=" + workoutState.getType()
                            );

                    // Deletion runs through the service with the current state's type.
                    VideoDownloadService.deleteWorkout(this, workout, workoutState.getType());
                }
        ).show();
    }

    @Override
    public void showRateUsDialog() {

    }

    /**
     * The superclass runs first; caching starts only after the permission result, which is true
     * only if both permissions are granted.
     */
    @Override
    public void startDownload(Workout workout) {
        Timber.d("startDownload(workout=%s)", workout);
        super.startDownload(workout);
        getRxPermissions()
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE

                ).subscribe(
                granted -> {
                    if (granted) {
                        // All requested permissions are granted
                        VideoDownloadService.cacheWorkout(this, workout, workoutState.getType());
                    } else {
                        // At least one permission is denied
                        CompatSnackbar.make(getRootView(), R.string.error_download_requires_permission, CompatSnackbar.LENGTH_LONG);
                    }
                }, throwable -> Timber.e(throwable, "Could not request permission.")

        );

    }

    @OnClick(R.id.txt_share)
    public void onClickShare() {
        Timber.d("onClickShare()");
        if (!hasAskedImagePermission) {
            getRxPermissions()
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        Timber.d("onClickShare(permissions=%b)", granted);
                        // Storing the image also needs setWorkout to have run, so that the id and
                        // URL are set.
                        if (granted && this.workoutImageUri != null && this.workoutId != -1) {
                            workoutImageStoreTarget = new WorkoutImageStoreTarget(workoutId);
                            Picasso.get().load(this.workoutImageUri).into(workoutImageStoreTarget);
                            getPresenter().shareWorkout(true, "unknown", workoutState);
                        } else {
                            getPresenter().shareWorkout(true, "unknown", workoutState);
                        }

                    }, throwable -> Timber.e(throwable, "onClickShare().requestPermissions()"));
        } else {
            getPresenter().shareWorkout(true, "unknown", workoutState);
        }
        // Both analytics events are sent right away, before any permission answer.
        MultiTracker.getInstance()
                .logEvent(
                        workoutState.getType(),
                        "detail_page=share",
                        "id=" + workoutState.getWorkoutId(),
                        FileUtils.isWorkoutCached(workoutState.getType(), workoutState.getWorkoutId()) ? "downloaded=true" : "downloaded=false"
                );
        MultiTracker.getInstance()
                .logEvent(
                        "workout_detail_activity",
                        "screen=workout_detail",
                        "interaction=click_share",
                        "workout_type=" + workoutState.getType(),
                        FileUtils.isWorkoutCached(
                                workoutState.getType(),
                                workoutState.getWorkoutId()
                        ) ? "downloaded=true" :
                                "downloaded=false"
                );

    }

    @OnClick(R.id.txt_download)
    public void onClickDownload() {
        Timber.d("onClickDownload(isDownloading=%b)", isDownloading);
        // A download already in progress swallows the click, though the analytics events below are
        // still sent.
        if (!isDownloading) {
            getPresenter().downloadWorkout(workoutState);
        }

        MultiTracker.getInstance()
                .logEvent(
                        workoutState.getType(),
                        "detail_page=download",
                        "id=" + workoutState.getWorkoutId(),
                        FileUtils.isWorkoutCached(workoutState.getType(), workoutState.getWorkoutId()) ? "downloaded=true" : "downloaded=false"
                );
        // The ternary is inverted, but it yields the same flag as the event above.
        MultiTracker.getInstance()
                .logEvent(
                        "workout_detail_activity",
                        "screen=workout_detail",
                        "interaction=click_download",
                        "workout_type=" + workoutState.getType(),
                        !FileUtils.isWorkoutCached(
                                workoutState.getType(),
                                workoutState.getWorkoutId()
                        ) ? "downloaded=false" :
                                "downloaded=true"
                );

    }
}
