/*
 * An abstract fragment base that binds its views with ButterKnife, receives a presenter, message
 * subject, remote config and navigator through its @Inject fields, and keeps that presenter
 * pointed at itself across the lifecycle. onViewCreated, onStart and onResume each call
 * attachView, and onDestroy calls detachView. Subscriptions handed to addSubscription live until
 * the view is destroyed. onAttach first runs setUp, which tags the next Timber call with the
 * subclass's getLogTag, then builds the permission helper from the host activity.
 */
package com.lorbetra.welvolor.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.di.AppComponent;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tbruyelle.rxpermissions3.RxPermissions;

import timber.log.Timber;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment<P extends BaseContract.Presenter> extends DaggerFragment
        implements BaseContract.View {

    public AppComponent component;
    public App app;

    @BindView(R.id.root)
    public View rootView;

    /**
     * The no-argument Handler constructor takes the looper of the thread that creates the
     * fragment, so posted work runs on that thread.
     */
    public Handler handler = new Handler();

    @Inject
    public MessageSubject messageSubject;
    @Inject
    public FirebaseRemoteConfig firebaseRemoteConfig;

    @Inject
    public Navigator navigator;

    @Inject
    public P presenter;

    /**
     * Holds what addSubscription receives; onDestroyView clears it rather than unsubscribing it,
     * so the same composite can take new subscriptions when the view is created again.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * Runs up to three times as the fragment comes up, but the isAttached check turns every repeat
     * into a no-op. The presenter's attachView, and through it onViewAttached, therefore runs once
     * per attachment. The presenter must be injected or set before this first runs.
     */
    public void attachView() {
        Timber.d("attachView(view=%s, presenter=%s)",
                getClass().getSimpleName(), presenter);

        if (!isAttached()) {
            Timber.e("attachView(view=%s)", getClass().getSimpleName());
            presenter.attachView(this);
        }
    }

    public void detachView() {
        // Detaches only when the presenter still points at this fragment, so a presenter that has
        // since taken another view keeps it.
        if (isAttached()) {
            Timber.e("detachView(view=%s)", getClass().getSimpleName());
            presenter.detachView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Timber.d("onDestroy()");

        detachView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed())
            compositeSubscription.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        Timber.d("onResume(%s)", getClass().getSimpleName());

        attachView();
    }

    @Override
    public void onStart() {
        super.onStart();

        Timber.d("onStart(view=%s)", getClass().getSimpleName());

        attachView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Timber.d("onViewCreated(view=%s)", getClass().getSimpleName());

        // Binds rootView and any subclass @BindView fields from the inflated view before the
        // presenter is attached below.
        ButterKnife.bind(this, view);

        attachView();
    }

    public void addSubscription(@NonNull Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    public AppComponent getComponent() {
        return component;
    }

    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return firebaseRemoteConfig;
    }

    public abstract String getLogTag();

    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void goToSalesPage() {
        goToSalesPage("unknown", false, null);
    }

    @Override
    public void goToSalesPage(String sourceId) {
        goToSalesPage(sourceId, false, null);
    }

    /**
     * Only logs its arguments. The one-argument overload lands here with shouldFinish false and no
     * follow-up class; the no-argument overload also passes "unknown" as the source id.
     */
    @Override
    public void goToSalesPage(String sourceId, boolean shouldFinish, Class<?> clazzToGoAfter) {
        Timber.d("showSalesScreen(origin=%s, close=%b, redirect=%s)",
                sourceId,
                shouldFinish,
                clazzToGoAfter);
    }

    /**
     * True only when the presenter exists, holds a live view, and that view is this very fragment.
     * The class comparison runs before equals. After presenter.detachView, getView returns null,
     * so this is false until the next attachView.
     */
    public boolean isAttached() {
        return presenter != null && presenter.getView() != null &&
                presenter.getView().getClass().equals(getClass()) &&
                presenter.getView().equals(this);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // setUp runs before the permission helper is built; requireActivity does not throw here
        // because the fragment is attached by now.
        setUp();
        rxPermissions = new RxPermissions(requireActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(getContentLayout(), container, false);
    }

    @Override
    public void onPause() {
        super.onPause();

        Timber.d("onPause(view=%s)", getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();

        Timber.d("onStop(view=%s)", getClass().getSimpleName());
    }

    /**
     * Replaces the current presenter without detaching it, so a later attachView binds the new
     * presenter while the old one may still hold this fragment.
     */
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void setUp() {
        Timber.tag(getLogTag());
    }

    //region rx permissions

    private RxPermissions rxPermissions;

    //endregion
}
