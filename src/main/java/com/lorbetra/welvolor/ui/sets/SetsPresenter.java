/*
 * On attach it requests the stored user's record, and only once that answer arrives does it
 * request the set list, so showSets never comes before showUser. Each request's Disposable is kept
 * under a class key (User, SetInfo or Set), and a new request for the same key disposes the
 * previous one first. Detaching disposes all three keys. loadSet and reloadSet fetch a single set
 * by id for showSet. Errors of every request go to genericErrorHandler.
 */
package com.lorbetra.welvolor.ui.sets;

import com.lorbetra.welvolor.rx.repository.SuperRepository;
import com.lorbetra.welvolor.tokenprovider.TokenProvider;
import com.lorbetra.welvolor.ui.BasePresenter;
import com.lorbetra.welvolor.user.User;
import com.lorbetra.welvolor.user.UserRepository;
import com.lorbetra.welvolor.user.apiclient.UserDomainModel;
import com.lorbetra.welvolor.workout.Set;
import com.lorbetra.welvolor.workout.SetInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Loads the signed-in user and the workout sets for the sets list, and one set for the player.
 */
public class SetsPresenter extends BasePresenter<SetsView> {
    /**
     * Cached for getUser; it is set in onUserLoaded even when no view is attached.
     */
    private User user;

    public SetsPresenter(SuperRepository superRepository, FirebaseRemoteConfig remoteConfig, TokenProvider tokenProvider) {
        super(superRepository, remoteConfig, tokenProvider);
    }

    @Override
    public String getLogTag() {
        return "SetsPresenter";
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        final UserRepository userRepository = getSuperRepository().getUserRepository();
        final UserDomainModel current = userRepository.getUser();
        // With no stored user, nothing is requested, so neither showUser nor showSets will be
        // called.
        if (current != null) {
            replace(User.class, userRepository.showUser(current.getId()).subscribe(this::onUserLoaded, this::genericErrorHandler));
        }
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();
        // Covers the same three keys that replace uses; this loop disposes nothing stored under
        // any other key.
        for (Class<?> key : new Class<?>[]{User.class, SetInfo.class, Set.class}) {
            final Disposable disposable = getSubscription(key);
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    /** The set's type is only logged: the backend finds a set by its id. */
    public void loadSet(long setId, String setType) {
        Timber.d("loadSet(id=%d, type=%s)", setId, setType);
        replace(Set.class, getSuperRepository().getWorkoutSet(setId).subscribe(this::onSetLoaded, this::genericErrorHandler));
    }

    /** The user last loaded, or null before the first answer. */
    public User getUser() {
        return user;
    }

    /**
     * Same request as loadSet; replace disposes a load that is still running before the new one
     * starts.
     */
    public void reloadSet(long setId, String setType) {
        loadSet(setId, setType);
    }

    /**
     * Keeps at most one live request per key: e.g. two quick loadSet calls leave only the second
     * subscribed, so a late answer to the first cannot reach showSet.
     */
    private void replace(Class<?> key, Disposable disposable) {
        final Disposable previous = getSubscription(key);
        if (previous != null) {
            previous.dispose();
        }
        compositeDisposable(key, disposable);
    }

    /** The sets follow the user: the list tells pro sets apart by the user's subscription. */
    private void onUserLoaded(User user) {
        this.user = user;
        // Without a view the user is still kept, but the sets are not requested.
        if (getView() != null) {
            getView().showUser(user);
            replace(SetInfo.class, getSuperRepository().getWorkoutSets().subscribe(this::onSetsLoaded, this::genericErrorHandler));
        }
    }

    private void onSetsLoaded(SetInfo[] sets) {
        if (getView() != null) {
            getView().showSets(sets);
        }
    }

    private void onSetLoaded(Set set) {
        if (getView() != null) {
            getView().showSet(set);
        }
    }
}
