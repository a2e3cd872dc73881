/*
 * Builds WorkoutDetailMusicSettingPresenter objects for Dagger in two stages: a constructor call
 * with a Context and a WorkoutDetailDataManager, then a field injection of the SendEvent
 * dependency. get() draws from each of its three providers once per call, so every call yields a
 * fresh presenter. The static create and newInstance let the component build the factory or a bare
 * presenter without going through get().
 */
package com.lorbetra.welvolor.settings.workoutdetailmusic;

import dagger.internal.Factory;

import android.content.Context;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.settings.workoutdetailmusic.utils.WorkoutDetailDataManager;

import javax.inject.Provider;

public final class WorkoutDetailMusicSettingPresenter_Factory implements Factory<WorkoutDetailMusicSettingPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkoutDetailDataManager> workoutDetailDataManagerProvider;

  private final Provider<SendEvent> sendEventProvider;

  public WorkoutDetailMusicSettingPresenter_Factory(Provider<Context> contextProvider,
      Provider<WorkoutDetailDataManager> workoutDetailDataManagerProvider,
      Provider<SendEvent> sendEventProvider) {
    this.contextProvider = contextProvider;
    this.workoutDetailDataManagerProvider = workoutDetailDataManagerProvider;
    this.sendEventProvider = sendEventProvider;
  }

  @Override
  public WorkoutDetailMusicSettingPresenter get() {
    WorkoutDetailMusicSettingPresenter instance = newInstance(contextProvider.get(), workoutDetailDataManagerProvider.get());
    // sendEvent is set only after construction, so the presenter's constructor cannot use it; code
    // that calls newInstance alone gets a presenter whose sendEvent stays unset until
    // injectSendEvent runs.
    WorkoutDetailMusicSettingPresenter_MembersInjector.injectSendEvent(instance, sendEventProvider.get());
    return instance;
  }

  public static WorkoutDetailMusicSettingPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<WorkoutDetailDataManager> workoutDetailDataManagerProvider,
      Provider<SendEvent> sendEventProvider) {
    return new WorkoutDetailMusicSettingPresenter_Factory(contextProvider, workoutDetailDataManagerProvider, sendEventProvider);
  }

  public static WorkoutDetailMusicSettingPresenter newInstance(Context context,
      WorkoutDetailDataManager workoutDetailDataManager) {
    return new WorkoutDetailMusicSettingPresenter(context, workoutDetailDataManager);
  }
}
