package com.lorbetra.welvolor.util.logging;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import ef.f_2;
import ef.g_2;
import ef.p_2;
import ef.q_2;
import ef.t_2;
import ef.x_2;

import fl.a_2;

import re.e_2;

public class CrashlyticsLogTree extends a_2.b_2 {

    public FirebaseCrashlytics crashlytics;
    private final int mLogPriority;

    public CrashlyticsLogTree() {
        this(3);
    }

    /**
     * Messages with a priority below logPriority are filtered by isLoggable. The no-argument
     * constructor uses 3.
     */
    public CrashlyticsLogTree(int logPriority) {
        FirebaseCrashlytics firebaseCrashlytics = e_2.c()
                .b(FirebaseCrashlytics.class);
        // Construction fails at once when the Crashlytics component is missing, rather than on the
        // first log call.
        if (firebaseCrashlytics == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        crashlytics = firebaseCrashlytics;
        this.mLogPriority = logPriority;
    }

    @Override
    public boolean isLoggable(String tag, int priority) {
        return priority >= mLogPriority;
    }

    @Override
    public void log(int priority, String tag, String message, Throwable t) {
        // Every call records this text line. A throwable is submitted afterwards, together with
        // the calling thread.
        String text = "Priority is " + priority
                + " , tag: " + tag
                + " , message: " + message;
        x_2 core = crashlytics.a;
        long elapsed = System.currentTimeMillis() - core.d;
        t_2 controller = core.g;
        controller.d.a(new p_2(controller, elapsed, text));

        //sent out exception
        if (t != null) {
            t_2 exceptionController = crashlytics.a.g;
            Thread thread = Thread.currentThread();
            long currentTimeMillis = System.currentTimeMillis();
            f_2 worker = exceptionController.d;
            q_2 task = new q_2(exceptionController, currentTimeMillis, t, thread);
            worker.a(new g_2(task));
        }
    }
}
