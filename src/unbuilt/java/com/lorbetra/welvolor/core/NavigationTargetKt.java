/*
 * Resolves a string key to one of the singleton NavigationTarget objects. It compares the key with
 * each candidate's getKey in a fixed order of thirteen targets, from Home to TodayTab. The first
 * match wins, and a key that matches none gives Unknown. Each candidate is stored in target before
 * it is tested, so when the nesting stops, target already holds the matching object.
 */
package com.lorbetra.welvolor.core;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationTargetKt {
    public static final NavigationTarget getTarget(String key) {
        NavigationTarget target;
        // A null key throws here, before any comparison.
        Intrinsics.checkNotNullParameter(key, "key");
        NavigationTarget.Home home = NavigationTarget.Home.INSTANCE;
        target = home;
        // Intrinsics.areEqual is a null-tolerant equals, so matching is exact and case-sensitive.
        // For example, a key equal to Sales.getKey() fails this Home test, stores Sales, passes
        // the next test and is returned as Sales. If two targets shared a key, the one tested
        // earlier would always win.
        if (!Intrinsics.areEqual(key, home.getKey())) {
            NavigationTarget.Sales sales = NavigationTarget.Sales.INSTANCE;
            target = sales;
            if (!Intrinsics.areEqual(key, sales.getKey())) {
                NavigationTarget.YogaStories yogaStories = NavigationTarget.YogaStories.INSTANCE;
                target = yogaStories;
                if (!Intrinsics.areEqual(key, yogaStories.getKey())) {
                    NavigationTarget.HealthyYogaStories healthyYogaStories = NavigationTarget.HealthyYogaStories.INSTANCE;
                    target = healthyYogaStories;
                    if (!Intrinsics.areEqual(key, healthyYogaStories.getKey())) {
                        NavigationTarget.Signup signup = NavigationTarget.Signup.INSTANCE;
                        target = signup;
                        if (!Intrinsics.areEqual(key, signup.getKey())) {
                            NavigationTarget.Previous previous = NavigationTarget.Previous.INSTANCE;
                            target = previous;
                            if (!Intrinsics.areEqual(key, previous.getKey())) {
                                NavigationTarget.SessionHistoryDetails sessionHistoryDetails = NavigationTarget.SessionHistoryDetails.INSTANCE;
                                target = sessionHistoryDetails;
                                if (!Intrinsics.areEqual(key, sessionHistoryDetails.getKey())) {
                                    NavigationTarget.WorkoutHistoryDetails workoutHistoryDetails = NavigationTarget.WorkoutHistoryDetails.INSTANCE;
                                    target = workoutHistoryDetails;
                                    if (!Intrinsics.areEqual(key, workoutHistoryDetails.getKey())) {
                                        NavigationTarget.SleepHistoryDetails sleepHistoryDetails = NavigationTarget.SleepHistoryDetails.INSTANCE;
                                        target = sleepHistoryDetails;
                                        if (!Intrinsics.areEqual(key, sleepHistoryDetails.getKey())) {
                                            NavigationTarget.MusicHistoryDetails musicHistoryDetails = NavigationTarget.MusicHistoryDetails.INSTANCE;
                                            target = musicHistoryDetails;
                                            if (!Intrinsics.areEqual(key, musicHistoryDetails.getKey())) {
                                                NavigationTarget.MeditationHistoryDetails meditationHistoryDetails = NavigationTarget.MeditationHistoryDetails.INSTANCE;
                                                target = meditationHistoryDetails;
                                                if (!Intrinsics.areEqual(key, meditationHistoryDetails.getKey())) {
                                                    NavigationTarget.ChallengeDetail challengeDetail = NavigationTarget.ChallengeDetail.INSTANCE;
                                                    target = challengeDetail;
                                                    if (!Intrinsics.areEqual(key, challengeDetail.getKey())) {
                                                        NavigationTarget.TodayTab todayTab = NavigationTarget.TodayTab.INSTANCE;
                                                        target = todayTab;
                                                        // Last comparison in the chain. Failing it replaces
                                                        // the TodayTab just stored with Unknown.
                                                        if (!Intrinsics.areEqual(key, todayTab.getKey())) {
                                                            target = NavigationTarget.Unknown.INSTANCE;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Never null. Every path leaves one of the thirteen candidates or Unknown in target.
        return target;
    }
}
