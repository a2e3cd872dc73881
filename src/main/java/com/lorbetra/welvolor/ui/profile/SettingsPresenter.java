/*
 * Backs the profile settings screen. On attach it loads the signed-in user and their workout
 * history into the view; each change then goes through saveUser, changePassword or uploadImage,
 * and its outcome reaches the view as one success flag. Subscriptions are kept per key class
 * through replace, so a new request under a key disposes the one before it, and detaching disposes
 * all three keys.
 */
package com.lorbetra.welvolor.ui.profile;

import android.app.Activity;

import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.ui.BasePresenter;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserDomainModel;
import com.lorbetra.welvolor.workout.WorkoutHistoryItem;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;

/**
 * Profile settings: loads the signed-in user and their workout history, and saves each change on
 * the backend.
 */
public class SettingsPresenter extends BasePresenter<SettingsView> {
    private final GoogleFitManager googleFitManager;
    /**
     * Runs the three-step image upload and reports its outcome through a callback.
     */
    private final ProfileImageUploader imageUploader;

    public SettingsPresenter(SuperRepository superRepository, FirebaseRemoteConfig remoteConfig, TokenProvider tokenProvider,
                             GoogleFitManager googleFitManager, ProfileImageUploader imageUploader) {
        super(superRepository, remoteConfig, tokenProvider);
        this.googleFitManager = googleFitManager;
        this.imageUploader = imageUploader;
    }

    @Override
    public String getLogTag() {
        return "ProfileSettingsPresenter";
    }

    private UserRepository userRepository() {
        return getSuperRepository().getUserRepository();
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // The locally held user only supplies the id; with nobody signed in nothing is requested
        // and the screen stays empty.
        final UserDomainModel current = userRepository().getUser();
        if (current == null) {
            return;
        }
        // Keyed by User.class, so a second attach disposes the earlier load instead of leaving two
        // running.
        replace(User.class, userRepository().showUser(current.getId()).subscribe(this::onUserLoaded, this::genericErrorHandler));
        replace(WorkoutHistoryItem.class, userRepository().getWorkoutHistory(current.getId())
                .subscribe(history -> {
                    if (getView() != null) {
                        getView().showWorkoutHistory(history);
                    }
                }, this::genericErrorHandler));
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        // SettingsPresenter.class is the key of a pending save or password change, so leaving the
        // screen cancels that too, not just both loads.
        for (Class<?> key : new Class<?>[]{User.class, WorkoutHistoryItem.class, SettingsPresenter.class}) {
            final Disposable disposable = getSubscription(key);
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    /** Sends the changed user to the backend; the screen then shows what the backend holds. */
    public void saveUser(User user) {
        // saveUser and changePassword share this key, so a new change disposes a request still in
        // flight; a second field edited before the first save returns cancels that first save.
        replace(SettingsPresenter.class, userRepository().updateUser(user.getId(), user)
                .subscribe(saved -> {
                    onUserLoaded(saved);
                    onSaved(true);
                }, error -> {
                    genericErrorHandler(error);
                    onSaved(false);
                }));
    }

    public void changePassword(User user, String password) {
        replace(SettingsPresenter.class, userRepository().setPassword(user.getId(), password)
                .subscribe(response -> onSaved(response.isSuccessful()), error -> {
                    genericErrorHandler(error);
                    onSaved(false);
                }));
    }

    /** Makes the picked picture the user's profile image on the backend. */
    public void uploadImage(User user, File imageFile) {
        // The uploader takes a Kotlin function returning Unit, hence the explicit Unit.INSTANCE;
        // it calls back on the main thread.
        imageUploader.upload(user.getId(), imageFile, success -> {
            onSaved(success);
            return Unit.INSTANCE;
        });
    }

    public void connectGoogleFit(Activity activity) {
        googleFitManager.connect(activity);
    }

    /**
     * Disposes whatever is stored under the key before storing the new one, keeping at most one
     * live subscription per key.
     */
    private void replace(Class<?> key, Disposable disposable) {
        final Disposable previous = getSubscription(key);
        if (previous != null) {
            previous.dispose();
        }
        compositeDisposable(key, disposable);
    }

    private void onUserLoaded(User user) {
        if (getView() != null) {
            getView().showUser(user);
        }
    }

    private void onSaved(boolean success) {
        if (getView() != null) {
            getView().showSaveResult(success);
        }
    }
}
