/*
 * Entry activity for dayparts onboarding that shows no UI of its own. It injects its dependencies
 * through the app-level InjectHelper and then asks the navigator to open the splash screen. It is
 * a coroutine scope tied to a job created with the activity and cancelled in onDestroy. Its
 * injected fields are read through getters that throw if called before injection.
 */
package com.lorbetra.welvolor.daypartsonboarding;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbetra.welvolor.abtesting.ExperimentsRepository;
import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.di.InjectHelper;

import java.util.concurrent.CancellationException;

import javax.inject.Inject;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;

import re.b_2;

import wj.d0_2;

public final class DaypartsIntroActivity extends AppCompatActivity implements CoroutineScope {
   @Inject
   public ExperimentsRepository experimentsRepository;
   @Inject
   public Navigator navigator;
   @Inject
   public SendEvent sendEvent;
   private final CompletableJob job = b_2.f();

   @Override
   public CoroutineContext getCoroutineContext() {
      // Joins the activity's single job with d0_2.b each time the context is asked for. Cancelling
      // that job therefore reaches every coroutine started in this scope.
      return this.job.plus(d0_2.b);
   }

   public final ExperimentsRepository getExperimentsRepository() {
      ExperimentsRepository experimentsRepository = this.experimentsRepository;
      if (experimentsRepository != null) {
         return experimentsRepository;
      } else {
         // Throws UninitializedPropertyAccessException naming the field, so the throw null after
         // it is never reached.
         Intrinsics.throwUninitializedPropertyAccessException("experimentsRepository");
         throw null;
      }
   }

   public final Navigator getNavigator() {
      Navigator navigator = this.navigator;
      if (navigator != null) {
         return navigator;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("navigator");
         throw null;
      }
   }

   public final SendEvent getSendEvent() {
      SendEvent sendEvent = this.sendEvent;
      if (sendEvent != null) {
         return sendEvent;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("sendEvent");
         throw null;
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      InjectHelper helper = InjectHelper.INSTANCE;
      Context applicationContext = this.getApplicationContext();
      // Injection has to happen before getNavigator on the next line, because reading the
      // navigator while its field is still null throws.
      helper.injectActivityFromAppModule(applicationContext, this);
      this.getNavigator().goToSplashScreen(this, false);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.job.cancel((CancellationException) null);
   }

   public final void setExperimentsRepository(ExperimentsRepository experimentsRepository) {
      this.experimentsRepository = experimentsRepository;
   }

   public final void setNavigator(Navigator navigator) {
      this.navigator = navigator;
   }

   public final void setSendEvent(SendEvent sendEvent) {
      this.sendEvent = sendEvent;
   }
}
