/*
 * Base for the app's screens that pairs each activity with an injected presenter and reacts to
 * app-wide messages. On creation it sets the subclass's layout, binds the root view, attaches
 * itself to the presenter, subscribes to the shared message stream, and checks a remote
 * maintenance flag that can send the user to the maintenance screen. Attachment is checked again
 * at start, resume and window attach, and undone at destroy, where the message subscription is
 * also released. HTTP error messages from the stream become a sign-in dialog, snackbars or
 * overridable hooks.
 */
package com.lorbetra.welvolor.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.Message;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.di.AppComponent;
import com.lorbetra.welvolor.model.message.error.net.BadRequestMessage;
import com.lorbetra.welvolor.model.message.error.net.HttpErrorMessage;
import com.lorbetra.welvolor.model.message.error.net.NoConnectionMessage;
import com.lorbetra.welvolor.model.message.error.net.NotFoundMessage;
import com.lorbetra.welvolor.model.message.error.net.TimeoutErrorMessage;
import com.lorbetra.welvolor.model.message.error.net.UnauthorizedMessage;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.ui.maintenance.MaintenanceActivity;
import com.lorbetra.welvolor.ui.onboarding.OnboardingActivity;
import com.lorbetra.welvolor.ui.utils.CompatSnackbar;
import com.lorbetra.welvolor.util.config.ConfigurationManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.tbruyelle.rxpermissions3.RxPermissions;

import javax.inject.Inject;

import timber.log.Timber;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public abstract class BaseActivity<P extends BaseContract.Presenter> extends DaggerActivity implements BaseContract.View {

    @Inject
    public FirebaseRemoteConfig firebaseRemoteConfig;
    @Inject
    public P presenter;
    @Inject
    public MessageSubject messageSubject;
    @Inject
    public Navigator navigator;

    public App app;
    @BindView(R.id.root)
    public View rootView;
    public AppComponent component;
    /**
     * Collects every subscription passed to addSubscription so onDestroy can end them with one
     * call. It is set to null there, so addSubscription must not be called after onDestroy.
     */
    private CompositeSubscription compositeSubscription = new CompositeSubscription();
    private Dialog appUpdateDialog;
    /**
     * Holds the one unauthorized dialog. While non-null, handleHttpError does not build a second
     * one; onPause clears it.
     */
    public Dialog httpErrorDialog = null;
    private RxPermissions rxPermissions;
    /**
     * Mirrors the remote maintenance flag read in onCreate and stays false until that read.
     */
    public boolean isMaintenanceMode = false;

    public void setUp() {
        // Applies the subclass's tag to Timber before onCreate logs anything.
        Timber.tag(getLogTag());
    }

    public abstract String getLogTag();

    public void attachView() {
        // The guard makes attachView repeatable, since it runs from onCreate, onStart, onResume
        // and onAttachedToWindow. The presenter is only attached when it does not already hold
        // this exact activity.
        if (!isAttached()) {
            Timber.e("attachView(view=%s)", this.getClass().getSimpleName());
            presenter.attachView(this);
        }
    }

    public void detachView() {
        // Detaches only while the presenter holds this activity. If the presenter is shared,
        // destroying an old activity therefore leaves a newer one attached.
        if (isAttached()) {
            Timber.e("detachView(view=%s)", this.getClass().getSimpleName());
            presenter.detachView();
        }
    }

    @Override
    public void goToSalesPage(final String origin, final boolean close, final Class<?> redirect) {
        Timber.d("showSalesScreen(origin=%s, close=%b, redirect=%s)", origin, close, redirect);
        // Origin and redirect are only logged. With close true this screen finishes first, and in
        // every case the navigator is asked to go home with two null arguments.
        if (close) {
            this.finish();
        }
        navigator.goHome(this, null, null);
    }

    @SuppressLint("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setUp();
        // The layout has to be set before binding, otherwise the root lookup finds nothing and
        // rootView stays null, which hasRootView then reports.
        setContentView(getContentLayout());
        ButterKnife.bind(this, getWindow().getDecorView());

        // Assumes the application object is an App; any other Application class makes this cast
        // throw.
        app = (App) getApplication();

        attachView();
        // messages are delivered on the main thread
        final Observable<Message> messageObservable = messageSubject.asObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
        // Stream errors are only logged, and an error ends this subscription, so the activity
        // receives no more messages until it is created again.
        final Subscription subscription = messageObservable.subscribe(this::onMessage, BaseActivity::logSubjectError);
        addSubscription(subscription);

        Timber.d("Remote Config is active, checking maintenance mode...");
        // Reads the maintenance_mode remote value with false as the default. When it is true, any
        // screen other than MaintenanceActivity finishes itself and the activities below it with
        // the same affinity, then opens the maintenance screen.
        final boolean isMaintenanceModeRemoteConfig = ConfigurationManager.getBlocking("maintenance_mode", false);
        if (isMaintenanceModeRemoteConfig) {
            Timber.d("isMaintenanceMode = true");
            BaseActivity.this.isMaintenanceMode = true;
            // Excluding MaintenanceActivity stops it from relaunching itself. The isFinishing
            // check avoids launching from a screen that is already closing.
            if (!isFinishing() && !getClass().equals(MaintenanceActivity.class)) {
                finishAffinity();
                MaintenanceActivity.startActivity(BaseActivity.this);
            }
        } else {
            Timber.d("isMaintenanceMode = false");
            BaseActivity.this.isMaintenanceMode = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy()");
        detachView();
        // Unsubscribing here stops onMessage from being called on a destroyed activity.
        compositeSubscription.unsubscribe();
        compositeSubscription = null;
    }

    public void onMessage(final Message message) {
        Timber.d("onMessage(class=%s)", message.getClass().getSimpleName());

        // Only HTTP error messages get handled; any other Message type is just logged.
        if (message instanceof HttpErrorMessage) {
            handleHttpError((HttpErrorMessage) message);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachView();
    }

    public boolean isAttached() {
        // The class comparison comes before equals, so a presenter holding an activity of another
        // type never counts as attached.
        return presenter != null &&
            presenter.getView() != null &&
            presenter.getView().getClass().equals(this.getClass()) &&
            presenter.getView().equals(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("onPause()");
        // Dialogs are dismissed and forgotten on pause, so the next unauthorized message while
        // resumed builds a fresh dialog instead of reusing a dismissed one.
        if (appUpdateDialog != null) {
            appUpdateDialog.dismiss();
            appUpdateDialog = null;
        }
        if (httpErrorDialog != null) {
            httpErrorDialog.dismiss();
            httpErrorDialog = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume(%s)", this.getClass().getSimpleName());
        attachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("onStart()");
        attachView();
    }

    public void addSubscription(final Subscription subscription) {
        compositeSubscription.add(subscription);
    }

    public boolean hasRootView() {
        return rootView != null;
    }

    public View getRootView() {
        return rootView;
    }

    public FirebaseRemoteConfig getFirebaseRemoteConfig() {
        return firebaseRemoteConfig;
    }

    public RxPermissions getRxPermissions() {
        // Created lazily on first use, then reused for the life of the activity.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    public P getPresenter() {
        return presenter;
    }

    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void goToSalesPage() {
        // The default origin is the literal "unknown", and the current screen stays open.
        goToSalesPage("unknown", false, null);
    }

    @Override
    public void goToSalesPage(final String origin) {
        goToSalesPage(origin, false, null);
    }

    /**
     * Hooks that only log; subclasses can override them to react to not-found and bad-request
     * responses.
     */
    public void onNotFoundMessage(NotFoundMessage message) {
        Timber.d("onNotFoundMessage()");
    }

    public void onBadRequestMessage(BadRequestMessage message) {
        Timber.e("onBadRequestMessage()");
    }


    private void handleHttpError(HttpErrorMessage message) {
        Timber.d("handleHttpError()");
        // Unauthorized shows one non-cancelable dialog at a time, and an existing but hidden
        // dialog is shown again rather than rebuilt. OK leads to onboarding, Cancel closes this
        // screen. The first matching branch wins, and message types not listed here are ignored.
        if (message instanceof UnauthorizedMessage) {
            if (!isFinishing() && (httpErrorDialog == null)) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
                builder.setCancelable(false);
                builder.setTitle(R.string.alert_auth_required_title);
                builder.setMessage(R.string.alert_auth_required_message);
                builder.setPositiveButton(R.string.alert_button_ok, this::onOnboardingClicked);
                builder.setNegativeButton(R.string.alert_button_cancel, this::onCancelClicked);
                httpErrorDialog = builder.show();

            } else if ((httpErrorDialog != null) && !httpErrorDialog.isShowing()) {
                httpErrorDialog.show();
            }
        } else if (message instanceof BadRequestMessage) {
            onBadRequestMessage((BadRequestMessage) message);

        } else if (message instanceof TimeoutErrorMessage) {
            // Timeout uses a long snackbar while no connection uses an indefinite one. Both are
            // skipped when rootView is null.
            if (hasRootView()) {
                CompatSnackbar.make(getRootView(), R.string.error_connection_timeout, CompatSnackbar.LENGTH_LONG);
            }
        } else if (message instanceof NoConnectionMessage) {
            if (hasRootView()) {
                CompatSnackbar.make(getRootView(), R.string.error_no_connection, CompatSnackbar.LENGTH_INDEFINITE);
            }
        } else if (message instanceof NotFoundMessage) {
            onNotFoundMessage((NotFoundMessage) message);
        }
    }

    private void onCancelClicked(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        this.finish();
    }

    private void onOnboardingClicked(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // Opens onboarding and closes this screen, so Back from onboarding does not return here.
        startActivity(new Intent(BaseActivity.this, OnboardingActivity.class));
        this.finish();
    }

    private static void logSubjectError(final Throwable e) {
        Timber.e(e, "MessageSubject threw up");
    }
}
