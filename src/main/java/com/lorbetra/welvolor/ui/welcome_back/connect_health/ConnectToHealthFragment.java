/*
 * Runs the screen that asks the user to link a health account, then moves the host activity to its
 * next step. The constructor builds a lazily created view model kept in this fragment's own store
 * and registers the launcher for the sign-in activity. Injection happens in onViewCreated, so the
 * view model and fit manager must not be read before that call. The continue button opens sign-in:
 * an OK result advances as not skipped, and a cancel shows a snackbar. The later button advances
 * as skipped. The view model's loading flag drives the progress bar, and its error events show a
 * snackbar.
 */
package com.lorbetra.welvolor.ui.welcome_back.connect_health;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.result.contract.ActivityResultContracts;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.OneTimeEvent;
import com.lorbetra.welvolor.googlefit.GoogleFitManager;
import com.lorbetra.welvolor.ui.welcome_back.NextListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

import javax.inject.Inject;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConnectToHealthFragment extends Fragment {
   /**
    * Null until onViewCreated runs injection; the view model factory reads it through the getter
    * when the view model is first built.
    */
   @Inject
   public ConnectToHealthVmFactory viewModelFactory;
   @Inject
   public GoogleFitManager googleFitManager;
   /**
    * Creates the view model on its first getValue and keeps that same instance for the fragment's
    * lifetime.
    */
   private final Lazy viewModelLazy;
   private final ActivityResultLauncher<Intent> connectResult;

   public ConnectToHealthFragment() {
      super(R.layout.connect_to_health_fragment);
      // Supplies the factory through a deferred call, so the injected field is read only when the
      // view model is first built, which comes after injection.
      final class ViewModelFactoryLambda extends Lambda<ViewModelProvider.Factory>
              implements Function0<ViewModelProvider.Factory> {
         ViewModelFactoryLambda() {
            super(0);
         }

         @Override
         public final ViewModelProvider.Factory invoke() {
            return ConnectToHealthFragment.this.getViewModelFactory();
         }
      }
      final Function0 factoryProducer = new ViewModelFactoryLambda();
      // The owner producer returns this fragment, so the view model lives in the fragment's own
      // store rather than the activity's.
      final Function0 ownerProducer = new FragmentProducer(this);
      // The lazy wrapper resolves the owner once and shares it with the store producer.
      final Lazy ownerDelegate = LazyKt.lazy(new ViewModelStoreOwnerProducer(ownerProducer));
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConnectToHealthViewModel.class), new ViewModelStoreProducer(ownerDelegate), factoryProducer);
      // Registration sits in the constructor because the Activity Result API requires launchers to
      // be registered before the fragment is created.
      ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleConnectResult(this, (ActivityResult) result));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026)\n            }\n        }");
      this.connectResult = launcher;
   }

   // Entry points called by the shared listener and observer classes.
   public static void dispatchProceedAfterContinue(ConnectToHealthFragment fragment, View view) {
      proceedAfterContinue(fragment, view);
   }

   public static void dispatchConnectResult(ConnectToHealthFragment fragment, ActivityResult result) {
      handleConnectResult(fragment, result);
   }

   public static void dispatchUiEvent(ConnectToHealthFragment fragment, OneTimeEvent event) {
      handleUiEvent(fragment, event);
   }

   public static void dispatchStartConnectIntent(ConnectToHealthFragment fragment, View view) {
      startConnectIntent(fragment, view);
   }

   /**
    * Throws UninitializedPropertyAccessException if called before injection has filled the field.
    */
   public final GoogleFitManager getGoogleFitManager() {
      GoogleFitManager googleFitManager = this.googleFitManager;
      if (googleFitManager == null) {
         Intrinsics.throwUninitializedPropertyAccessException("googleFitManager");
         throw null;
      }

      return googleFitManager;
   }

   public final void setGoogleFitManager(GoogleFitManager googleFitManager) {
      // Rejects null, so once the field is set it can never be cleared through this setter.
      Intrinsics.checkNotNullParameter(googleFitManager, "<set-?>");
      this.googleFitManager = googleFitManager;
   }

   public final ConnectToHealthVmFactory getViewModelFactory() {
      ConnectToHealthVmFactory viewModelFactory = this.viewModelFactory;
      if (viewModelFactory == null) {
         Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
         throw null;
      }

      return viewModelFactory;
   }

   public final void setViewModelFactory(ConnectToHealthVmFactory viewModelFactory) {
      Intrinsics.checkNotNullParameter(viewModelFactory, "<set-?>");
      this.viewModelFactory = viewModelFactory;
   }

   private final ConnectToHealthViewModel getViewModel() {
      return (ConnectToHealthViewModel)this.viewModelLazy.getValue();
   }

   @Override
   public void onResume() {
      super.onResume();
      // Runs on every resume, so the view event is sent again when the user comes back from the
      // sign-in activity.
      this.getViewModel().sendViewEvent();
   }

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Must come before getViewModel below, because building the view model reads the injected
      // factory.
      App.getAppComponent().inject(this);
      this.initListeners();
      LiveData loadChange = this.getViewModel().getLoadChange();
      ProgressBar loader = this.getView().findViewById(R.id.connectToHealthLoader);
      Intrinsics.checkNotNullExpressionValue(loader, "connectToHealthLoader");
      // Tied to the view lifecycle, so the observer stops when the view is destroyed. True makes
      // the loader VISIBLE and false makes it GONE.
      loadChange.observe(this.getViewLifecycleOwner(), new LoadingStateObserver<>(new LoaderVisibilityProperty(loader)));
      this.observeEvents();
   }

   /**
    * Records the continue event with the skipped flag before navigating. If the host activity is
    * not a NextListener, the event is still sent but nothing navigates.
    */
   private final void goToNext(boolean skipped) {
      this.getViewModel().sendContinueEvent(skipped);
      // Throws IllegalStateException if the fragment is not attached to an activity.
      FragmentActivity activity = this.requireActivity();
      NextListener listener;
      if (activity instanceof NextListener) {
         listener = (NextListener)activity;
      } else {
         listener = null;
      }

      if (listener != null) {
         listener.goNext();
      }

   }

   private final void initListeners() {
      MaterialButton continueButton = this.getView().findViewById(R.id.connectToHealthContinueBtn);
      // The continue button does not advance on its own; it opens sign-in, and the result decides
      // what happens next.
      View.OnClickListener continueListener = view -> startConnectIntent(this, view);
      continueButton.setOnClickListener(continueListener);
      MaterialButton laterButton = this.getView().findViewById(R.id.connectToHealthLater);
      // The later button skips sign-in and advances with skipped set to true.
      View.OnClickListener laterListener = view -> proceedAfterContinue(this, view);
      laterButton.setOnClickListener(laterListener);
   }

   private static final void startConnectIntent(ConnectToHealthFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // The result of this launch arrives in handleConnectResult through the launcher registered
      // in the constructor.
      fragment.connectResult.launch(fragment.getGoogleFitManager().getSigningIntent());
   }

   private static final void proceedAfterContinue(ConnectToHealthFragment fragment, View view) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      fragment.goToNext(true);
   }

   private final void observeEvents() {
      this.getViewModel().getUiEvent$app_release().observe(this.getViewLifecycleOwner(), event -> handleUiEvent(this, (OneTimeEvent) event));
   }

   private static final void handleUiEvent(ConnectToHealthFragment fragment, OneTimeEvent event) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // A null content fails every instanceof check, so nothing is shown for it.
      ConnectToHealthViewModel.Events content = (ConnectToHealthViewModel.Events)event.getContentIfNotHandled();
      if (content instanceof ConnectToHealthViewModel.Events.Error) {
         fragment.showError(((ConnectToHealthViewModel.Events.Error)content).getErrorMessage());
      }

   }

   private final void showError(String message) {
      View view = this.getView();
      if (view != null) {
         // The snackbar is shown only while the view exists and uses the fixed
         // error_please_try_again text.
         Snackbar.make(view, R.string.error_please_try_again, Snackbar.LENGTH_LONG).show();
      }

   }

   private final void showCancelPermission() {
      View view = this.getView();
      if (view != null) {
         Snackbar.make(view, R.string.error_please_try_again, Snackbar.LENGTH_LONG).show();
      }

   }

   private static final void handleConnectResult(ConnectToHealthFragment fragment, ActivityResult result) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      int resultCode = result.getResultCode();
      // RESULT_OK (-1) advances with skipped false, and RESULT_CANCELED (0) shows the snackbar.
      // Any other code leaves the screen as it is.
      switch (resultCode) {
         case Activity.RESULT_OK:
            fragment.goToNext(false);
            return;
         case Activity.RESULT_CANCELED:
            fragment.showCancelPermission();
            return;
         default:
      }
   }
}
