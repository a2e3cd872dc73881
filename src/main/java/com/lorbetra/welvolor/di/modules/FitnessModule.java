/*
 * Supplies Dagger with an RxFit client built from the injected Context, registering the goals,
 * sessions, history and config Fitness APIs and one activity-write OAuth scope.
 */
package com.lorbetra.welvolor.di.modules;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.Fitness;
import com.patloew.rxfit.RxFit;

import dagger.Provides;

@dagger.Module
public class FitnessModule {

  @Provides
  public RxFit provideRxFit(Context context) {
    // Nothing here caches the result, so each call builds a new client.
    return new RxFit(
        context,
        new Api[]{Fitness.GOALS_API,
            Fitness.SESSIONS_API,
            Fitness.HISTORY_API,
            Fitness.CONFIG_API
        },
        new Scope[]{new Scope("https://www.googleapis.com/auth/fitness.activity.write")});
  }

}
