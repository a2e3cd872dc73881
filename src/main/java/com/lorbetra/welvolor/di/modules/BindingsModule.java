/*
 * Declares which implementation stands behind each abstraction in the dependency graph. The
 * billing manager and the navigator each pair an implementation class with its interface. Five
 * worker factories are each exposed as a ParentWorkerFactory.ChildWorkerFactory and tagged with a
 * @WorkerKey naming the worker class. Every method is abstract and takes the implementation as its
 * only parameter, so the graph must be able to build each implementation on its own.
 */
package com.lorbetra.welvolor.di.modules;

import com.lorbetra.welvolor.NavigatorImpl;
import com.lorbetra.welvolor.ParentWorkerFactory;
import com.lorbetra.welvolor.core.Navigator;
import com.lorbetra.welvolor.di.WorkerKey;
import com.lorbetra.welvolor.iap.BillingManager;
import com.lorbetra.welvolor.iap.BillingManagerImpl;
import com.lorbetra.welvolor.settings.reminders.WorkoutReminderNotificationsWorker;
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.QuizNotificationReminderWorker;
import com.lorbetra.welvolor.ui.dailyquiz.reminderworkers.ReminderQuizNotificationReminderWorker;
import com.lorbetra.welvolor.ui.weeklygoal.notifications.CollectionsProgramReminderNotificationsWorker;
import com.lorbetra.welvolor.ui.weeklygoal.notifications.ReminderNotificationsWorker;

/**
 * Just a simple Module to mount some entities into the DI Graph
 */
public abstract class BindingsModule {


    public abstract BillingManager bindBillingManager(BillingManagerImpl billingManager);


    public abstract Navigator bindNavigator(NavigatorImpl impl);


    /* Notifications */
    @WorkerKey(WorkoutReminderNotificationsWorker.class)
    public abstract ParentWorkerFactory.ChildWorkerFactory bindWorkoutReminderNotifications(WorkoutReminderNotificationsWorker.Factory factory);

    @WorkerKey(ReminderNotificationsWorker.class)
    public abstract ParentWorkerFactory.ChildWorkerFactory bindReminderNotifications(ReminderNotificationsWorker.Factory factory);

    @WorkerKey(CollectionsProgramReminderNotificationsWorker.class)
    public abstract ParentWorkerFactory.ChildWorkerFactory bindCollectionsProgramReminderNotifications(CollectionsProgramReminderNotificationsWorker.Factory factory);


    // Quiz
    @WorkerKey(QuizNotificationReminderWorker.class)
    public abstract ParentWorkerFactory.ChildWorkerFactory bindQuizProgramReminderNotifications(QuizNotificationReminderWorker.Factory factory);


    @WorkerKey(ReminderQuizNotificationReminderWorker.class)
    public abstract ParentWorkerFactory.ChildWorkerFactory bindQuizOpenAppReminderNotifications(ReminderQuizNotificationReminderWorker.Factory factory);


}
