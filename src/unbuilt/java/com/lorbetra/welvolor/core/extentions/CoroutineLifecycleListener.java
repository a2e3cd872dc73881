/*
 * Lifecycle observer holding one Job; when the observed lifecycle stops, a job that is not already
 * cancelled has its b method called with null.
 */
package com.lorbetra.welvolor.core.extentions;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlinx.coroutines.Job;

public final class CoroutineLifecycleListener implements LifecycleObserver {
   private final Job job;

   public CoroutineLifecycleListener(Job job) {
      this.job = job;
   }

   public final Job getJob() {
      return this.job;
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
   public final void onStop() {
      if (!this.job.isCancelled()) {
         this.job.b(null);
      }

   }
}
