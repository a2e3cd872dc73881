/*
 * Runs the screen where the user picks a reminder time on a 24-hour TimePicker and then continues.
 * The view model is obtained lazily, scoped to this fragment and built by the Dagger-injected
 * ReminderGoalVmFactory; injection runs in onViewCreated, before the first getViewModel call.
 * Pressing continue does one of two things: on Android 13 and up with notifications off, it
 * requests the notification permission; otherwise it schedules the reminder at once with the
 * picker's time. A denied request opens NotificationPermissionsDialog, and a fragment result from
 * the child manager moves the host activity on through NextListener, as does the view model's
 * GoNext event. The view model's time LiveData drives what the picker shows.
 */
package com.lorbetra.welvolor.ui.welcome_back.reminder;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TimePicker;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;


import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.OneTimeEvent;
import com.lorbetra.welvolor.ui.welcome_back.NextListener;
import com.lorbetra.welvolor.user.TimeOfDay;
import com.google.android.material.button.MaterialButton;

import javax.inject.Inject;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.LazyKt;

public final class ReminderGoalFragment extends Fragment {
    /**
     * Set by the app component in onViewCreated. Reading it earlier through getViewModelFactory
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    public ReminderGoalVmFactory viewModelFactory;

    /**
     * Holds the ReminderGoalViewModel, which is created on the first getValue call rather than in
     * the constructor, so the injected factory only has to exist by then.
     */
    private final Lazy viewModelLazy;

    /**
     * Registered in the constructor because activity result launchers must be registered before
     * the fragment is created; its callback goes to handlePermissionResult.
     */
    private final ActivityResultLauncher<String> notificationPermission;

    public ReminderGoalFragment() {
        // Passing the layout id lets Fragment inflate the view itself, so no onCreateView override
        // is needed.
        super(R.layout.reminder_goal_fragment);

        FragmentOwnerProducer fragmentOwnerProducer = new FragmentOwnerProducer(this);
        // This owner resolves to this fragment, so the view model lives in the fragment's
        // ViewModelStore and not the activity's.
        Lazy ownerDelegate =
                LazyKt.lazy(new ViewModelOwnerProducer(fragmentOwnerProducer));

        // Supplies the injected factory to the view model lazy
        final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory>
                implements Function0<ViewModelProvider.Factory> {
            ViewModelFactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                // Runs at view model creation time, so it returns whatever factory injection has
                // put in place by then.
                return getViewModelFactory();
            }
        }

        ViewModelFactoryProducer viewModelFactoryProducer = new ViewModelFactoryProducer();
        // Combines the store producer and the factory producer; nothing is built until
        // getViewModel is first called.
        viewModelLazy =
                FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ReminderGoalViewModel.class),
                        new ViewModelStoreProducer(ownerDelegate), viewModelFactoryProducer);

        ActivityResultLauncher<String> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), granted -> handlePermissionResult(this, granted));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026missionDialog()\n        }");
        this.notificationPermission = launcher;
    }

    /**
     * When API is 33 or higher and notifications are disabled, this launches the permission
     * request and leaves scheduling to the result callback. In every other case it schedules at
     * once. Example: API 34 with notifications off launches the request; API 30 schedules whatever
     * the setting.
     */
    private final void enabledReminderNotifications() {
        if (Build.VERSION.SDK_INT >= 33
                && !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
            notificationPermission.launch("android.permission.POST_NOTIFICATIONS");
        } else {
            scheduleReminderNotification();
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if injection has not run yet, instead of
     * returning null.
     */
    public final ReminderGoalVmFactory getViewModelFactory() {
        ReminderGoalVmFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        }
        return viewModelFactory;
    }

    /**
     * Rejects a null factory through checkNotNullParameter before storing it.
     */
    public final void setViewModelFactory(ReminderGoalVmFactory viewModelFactory) {
        Intrinsics.checkNotNullParameter(viewModelFactory, "<set-?>");
        this.viewModelFactory = viewModelFactory;
    }

    /**
     * The first call creates the view model through the injected factory, so it must come after
     * the inject call in onViewCreated.
     */
    private final ReminderGoalViewModel getViewModel() {
        return (ReminderGoalViewModel) viewModelLazy.getValue();
    }

    /**
     * getView is non-null only while the view exists, so this and initListeners are called from
     * onViewCreated.
     */
    private final void initViews() {
        ((TimePicker) getView().findViewById(R.id.remindersGoalTP))
                .setIs24HourView(true);
    }

    private final void initListeners() {
        ((MaterialButton) getView().findViewById(R.id.remindersGoalContinueBtn))
                .setOnClickListener(view -> handleContinueClick(this, view));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls sendViewEvent on every resume, not just the first, so returning to this screen
        // calls it again.
        getViewModel().sendViewEvent();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Injection must come before getViewModel below, because the lazy factory producer reads
        // viewModelFactory.
        App.getAppComponent().inject(this);
        initViews();
        initListeners();
        // Observers are bound to getViewLifecycleOwner, so they stop when the view is destroyed
        // and are added again cleanly when it is recreated.
        getViewModel().getTimeChange().observe(getViewLifecycleOwner(),
                new Observer() {
                    @Override
                    public final void onChanged(Object obj) {
                        TimeOfDay day = (TimeOfDay) obj;
                        renderSetupTime(day);
                    }
                });
        observeEvents();
        observeNotificationPermissionChange();
    }

    private final void observeEvents() {
        getViewModel().getUiEvent$app_release().observe(
                getViewLifecycleOwner(),
                event -> handleUiEvent(this, (OneTimeEvent) event));
    }

    /**
     * Listens on the child fragment manager, the one the permissions dialog is shown on. Any
     * result under this key advances the flow, whatever its bundle holds.
     */
    private final void observeNotificationPermissionChange() {
        getChildFragmentManager().setFragmentResultListener("result_enabled_notifications",
                getViewLifecycleOwner(),
                (requestKey, result) -> handlePermissionSettingsResult(this, requestKey, result));
    }

    /**
     * setHour and setMinute exist from API 23; older versions use setCurrentHour and
     * setCurrentMinute. Example: a TimeOfDay of 7 hours and 30 minutes sets the picker to 07:30.
     */
    private final void renderSetupTime(TimeOfDay timeToSet) {
        TimePicker timePicker = getView().findViewById(R.id.remindersGoalTP);

        Intrinsics.checkNotNullExpressionValue(timePicker, "");

        int hour = timeToSet.getHours();
        if (Build.VERSION.SDK_INT >= 23) {
            timePicker.setHour(hour);
        } else {
            timePicker.setCurrentHour(hour);
        }

        int minute = timeToSet.getMinutes();
        if (Build.VERSION.SDK_INT >= 23) {
            timePicker.setMinute(minute);
        } else {
            timePicker.setCurrentMinute(minute);
        }
    }

    private final void scheduleReminderNotification() {
        ReminderGoalViewModel viewModel = getViewModel();
        Context context = requireContext();

        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");

        TimePicker timePicker = getView().findViewById(R.id.remindersGoalTP);
        // The hour is read in 0 to 23 form whatever the display mode, so 9 PM is passed as 21.
        viewModel.onRemindersSchedule(context,
                Build.VERSION.SDK_INT >= 23 ? timePicker.getHour() : timePicker.getCurrentHour(),
                Build.VERSION.SDK_INT >= 23 ? timePicker.getMinute() : timePicker.getCurrentMinute());
    }

    /**
     * Shown on the child fragment manager so that its fragment result reaches the listener set in
     * observeNotificationPermissionChange; the class name serves as the tag.
     */
    private final void showDeniedPermissionDialog() {
        NotificationPermissionsDialog.Companion
                .newInstance()
                .show(getChildFragmentManager(),
                        NotificationPermissionsDialog.class.getName());
    }

    /**
     * The lambdas registered above call these static handlers, which take the fragment explicitly.
     * A continue click always goes through the permission check first.
     */
    public static void handleContinueClick(ReminderGoalFragment reminderFragment, View view) {
        Intrinsics.checkNotNullParameter(reminderFragment, "this$0");
        reminderFragment.enabledReminderNotifications();
    }

    public static void handlePermissionResult(ReminderGoalFragment reminderFragment,
            Boolean permissionGranted) {
        Intrinsics.checkNotNullParameter(reminderFragment, "this$0");

        Intrinsics.checkNotNullExpressionValue(permissionGranted, "permissionGranted");

        // A grant schedules with the picker's current time; a denial never schedules and only
        // shows the dialog.
        if (permissionGranted.booleanValue()) {
            reminderFragment.scheduleReminderNotification();
        } else {
            reminderFragment.showDeniedPermissionDialog();
        }
    }

    public static void handleUiEvent(ReminderGoalFragment reminderFragment, OneTimeEvent event) {
        Intrinsics.checkNotNullParameter(reminderFragment, "this$0");
        // Only a GoNext event advances. Any other content, including a null result from
        // getContentIfNotHandled, is ignored.
        if (((ReminderGoalViewModel.Events) event.getContentIfNotHandled()) instanceof ReminderGoalViewModel.Events.GoNext) {
            FragmentActivity activity = reminderFragment.requireActivity();
            // If the host activity does not implement NextListener, nothing happens.
            NextListener nextListener = activity instanceof NextListener ? (NextListener) activity : null;
            if (nextListener != null) {
                nextListener.goNext();
            }
        }
    }

    public static void handlePermissionSettingsResult(ReminderGoalFragment reminderFragment,
            String requestKey,
            Bundle result) {
        Intrinsics.checkNotNullParameter(reminderFragment, "this$0");
        // Neither the key nor the bundle is read; receiving any result is enough to advance.
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(result, "<anonymous parameter 1>");
        FragmentActivity activity = reminderFragment.requireActivity();
        NextListener nextListener =
                activity instanceof NextListener ? (NextListener) activity : null;
        if (nextListener != null) {
            nextListener.goNext();
        }
    }
}
