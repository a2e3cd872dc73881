/*
 * Dagger members injector that fills seven fields of LegacyWorkoutsActivity from providers. The
 * constructor, reached through create, keeps one Provider per dependency. injectMembers calls
 * get() on each provider and passes the value to a static inject method, which assigns the
 * matching activity field directly. Because the fields are written directly from this class, they
 * cannot be private. They stay null until injectMembers runs, so the activity has to be injected
 * before it reads them.
 */
package com.lorbetra.welvolor.legacyworkouts;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.paywall.PayWall;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeTracker;
import com.lorbetra.welvolor.workout.WorkoutRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegacyWorkoutsActivity_MembersInjector implements MembersInjector<LegacyWorkoutsActivity> {
    /**
     * Providers are stored instead of instances, so every injectMembers call asks each provider
     * again; whether that yields new or shared objects depends on how the provider is scoped.
     */
    private final Provider<DeviceData> deviceDataProvider;
    private final Provider<LegacyWorkoutRepository> legacyWorkoutRepositoryProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<PayWall> payWallProvider;
    private final Provider<SendEvent> sendEventProvider;
    private final Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider;
    private final Provider<WorkoutRepository> workoutRepositoryProvider;

    public LegacyWorkoutsActivity_MembersInjector(Provider<LegacyWorkoutRepository> legacyWorkoutRepositoryProvider, Provider<WorkoutRepository> workoutRepositoryProvider, Provider<PayWall> payWallProvider, Provider<DeviceData> deviceDataProvider, Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider, Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
        this.legacyWorkoutRepositoryProvider = legacyWorkoutRepositoryProvider;
        this.workoutRepositoryProvider = workoutRepositoryProvider;
        this.payWallProvider = payWallProvider;
        this.deviceDataProvider = deviceDataProvider;
        this.navigatorProvider = navigatorProvider;
        this.sendEventProvider = sendEventProvider;
        this.tracingOfTimeTrackerProvider = tracingOfTimeTrackerProvider;
    }

    /**
     * Only forwards the seven providers to the constructor, in the same parameter order.
     */
    public static MembersInjector<LegacyWorkoutsActivity> create(Provider<LegacyWorkoutRepository> legacyWorkoutRepositoryProvider, Provider<WorkoutRepository> workoutRepositoryProvider, Provider<PayWall> payWallProvider, Provider<DeviceData> deviceDataProvider, Provider<Navigator> navigatorProvider, Provider<SendEvent> sendEventProvider, Provider<TracingOfTimeTracker> tracingOfTimeTrackerProvider) {
        return new LegacyWorkoutsActivity_MembersInjector(legacyWorkoutRepositoryProvider, workoutRepositoryProvider, payWallProvider, deviceDataProvider, navigatorProvider, sendEventProvider, tracingOfTimeTrackerProvider);
    }

    /**
     * Each static inject method writes exactly one field and does nothing else; a null value is
     * stored as is.
     */
    public static void injectDeviceData(LegacyWorkoutsActivity legacyWorkoutsActivity, DeviceData deviceData) {
        legacyWorkoutsActivity.deviceData = deviceData;
    }

    public static void injectLegacyWorkoutRepository(LegacyWorkoutsActivity legacyWorkoutsActivity, LegacyWorkoutRepository legacyWorkoutRepository) {
        legacyWorkoutsActivity.legacyWorkoutRepository = legacyWorkoutRepository;
    }

    public static void injectNavigator(LegacyWorkoutsActivity legacyWorkoutsActivity, Navigator navigator) {
        legacyWorkoutsActivity.navigator = navigator;
    }

    public static void injectPayWall(LegacyWorkoutsActivity legacyWorkoutsActivity, PayWall payWall) {
        legacyWorkoutsActivity.payWall = payWall;
    }

    public static void injectSendEvent(LegacyWorkoutsActivity legacyWorkoutsActivity, SendEvent sendEvent) {
        legacyWorkoutsActivity.sendEvent = sendEvent;
    }

    public static void injectTracingOfTimeTracker(LegacyWorkoutsActivity legacyWorkoutsActivity, TracingOfTimeTracker tracingOfTimeTracker) {
        legacyWorkoutsActivity.tracingOfTimeTracker = tracingOfTimeTracker;
    }

    public static void injectWorkoutRepository(LegacyWorkoutsActivity legacyWorkoutsActivity, WorkoutRepository workoutRepository) {
        legacyWorkoutsActivity.workoutRepository = workoutRepository;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(LegacyWorkoutsActivity legacyWorkoutsActivity) {
        // get() runs here once per provider per call, so dependencies are created at injection
        // time. The order follows the constructor's parameters, and a provider that throws leaves
        // every later field unset.
        injectLegacyWorkoutRepository(legacyWorkoutsActivity, this.legacyWorkoutRepositoryProvider.get());
        injectWorkoutRepository(legacyWorkoutsActivity, this.workoutRepositoryProvider.get());
        injectPayWall(legacyWorkoutsActivity, this.payWallProvider.get());
        injectDeviceData(legacyWorkoutsActivity, this.deviceDataProvider.get());
        injectNavigator(legacyWorkoutsActivity, this.navigatorProvider.get());
        injectSendEvent(legacyWorkoutsActivity, this.sendEventProvider.get());
        injectTracingOfTimeTracker(legacyWorkoutsActivity, this.tracingOfTimeTrackerProvider.get());
    }
}
