/*
 * Stand-in for Firebase Performance Monitoring (not served here): the app start trace that the
 * SDK's build plugin feeds from each activity. Nothing here measures or uploads app starts.
 */
package com.google.firebase.perf.metrics;

public class AppStartTrace {

    public static void setLauncherActivityOnCreateTime(String activity) {
    }

    public static void setLauncherActivityOnStartTime(String activity) {
    }

    public static void setLauncherActivityOnResumeTime(String activity) {
    }
}
