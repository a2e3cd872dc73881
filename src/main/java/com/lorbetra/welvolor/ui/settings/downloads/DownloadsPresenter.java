/*
 * Feeds the downloads view with the workouts that are cached on the device. The constructor
 * subscribes to the workout repository's list relay. On view attach, the presenter reads the
 * relay's current value once, or asks the repository to load all workouts if the relay has no
 * value yet. Relay values go through handleWorkoutList, which filters on a computation thread and
 * reports either a list or the empty state on the main thread. Each view call is guarded by a null
 * check, so results that arrive while no view is attached are dropped.
 */
package com.lorbetra.welvolor.ui.settings.downloads;

import android.os.Handler;

import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.ui.BasePresenter;
import com.lorbetra.welvolor.workout.WorkoutInfo;
import com.lorbetra.welvolor.workout.WorkoutInfoKt;
import com.lorbetra.welvolor.workout.WorkoutState;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DownloadsPresenter extends BasePresenter<DownloadsContract.View>
        implements DownloadsContract.Presenter {

    /**
     * payWall is read only during construction and is not stored.
     */
    public DownloadsPresenter(SuperRepository superRepository,
                              FirebaseRemoteConfig remoteConfig,
                              TokenProvider tokenProvider,
                              PayWall payWall) {
        super(superRepository, remoteConfig, tokenProvider);
        // The subscription is handed to compositeDisposable under the WorkoutInfo.class key, and
        // the null filter keeps empty relay emissions out of handleWorkoutList.
        compositeDisposable(WorkoutInfo.class,
                getSuperRepository()
                        .getWorkoutRepository()
                        .getWorkoutListRelay()
                        .asObservable()
                        .filter(workouts -> workouts != null)
                        .subscribe(this::handleWorkoutList, this::genericErrorHandler)
        );


        // hide the coach download possibility when the pay wall is open
        if (getView() != null) {
            if (payWall.isOpen()) {
                getView().hideCoachDownloadPossibility();
            }
        }
    }

    /**
     * Example: for input [A, null, B] where only B is cached, the view receives [B] through
     * showSingleWorkoutDownloadsList and showSingleWorkoutDownloads; when none are cached,
     * showSingleWorkoutDownloadsEmpty is called.
     */
    private void handleWorkoutList(List<WorkoutInfo> workouts) {
        if (workouts != null) {
            // toList emits one list even when nothing matches, so the no-match case reaches the
            // else branch below as an empty list.
            Observable
                    .from(workouts)
                    .filter(workout -> workout != null)
                    .filter(workout -> WorkoutInfoKt.isCached(workout, "workout_list_workout"))
                    .toList()
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .firstOrDefault(new ArrayList<>())
                    .subscribe(list -> {
                        // The view may have detached while the filter ran on the computation
                        // thread, so it is checked again on the main thread.
                        if (getView() != null) {
                            if (list != null && list.size() > 0) {
                                getView().showSingleWorkoutDownloadsList();
                                getView().showSingleWorkoutDownloads(list);
                            } else {
                                getView().showSingleWorkoutDownloadsEmpty();
                            }
                        }

                    }, throwable -> {
                        // Any error in the chain, including one thrown by isCached, turns into the
                        // empty state when a view is attached.
                        Timber.e(throwable, "Unable to check for downloaded workouts.");
                        if (getView() != null) {
                            getView().showSingleWorkoutDownloadsEmpty();
                        }

                    });
        }
    }

    @Override
    public String getLogTag() {
        return "DownloadsPresenter";
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();

        // new Handler() binds to the current thread's Looper, so this must run on a Looper thread;
        // posting delays the work until after onViewAttached returns.
        Handler handler = new Handler();
        handler.post(() -> {
            // if relays already have values load them anyway
            if (getSuperRepository().getWorkoutRepository().getWorkoutListRelay().getValue() != null) {
                // handleWorkoutList drops results while no view is attached, so the relay's
                // current value is pushed through it again now that a view is present.
                Observable
                        .just(getSuperRepository().getWorkoutRepository().getWorkoutListRelay().getValue())
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleWorkoutList, throwable -> {
                            Timber.e(throwable, "Unable to get workout list from relay");
                        });
            } else {
                // getAll returns an RxJava 2 type, so this chain uses RxJava 2's AndroidSchedulers
                // to observe on the main thread, unlike the RxJava 1 chains elsewhere in this
                // class.
                getSuperRepository().getWorkoutRepository().getAll()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(workoutInfos -> {

                }, throwable -> {
                    Timber.e(throwable, "Unable to load workouts.");
                    if (getView() != null) {
                        getView().showSingleWorkoutDownloadsEmpty();
                    }
                });
            }
        });

    }

    @Override
    public void onViewDetached() {

    }

    @Override
    public void showWorkout(WorkoutState workout) {
        // The guard makes a call after detach do nothing instead of failing on a null view.
        if (getView() != null) {
            getView().goToWorkoutDetails(workout);
        }
    }
}
