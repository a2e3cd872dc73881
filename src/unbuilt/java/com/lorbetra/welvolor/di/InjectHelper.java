/*
 * Sends an activity to the matching DaypartingInjector.inject overload by casting the application
 * context to DaypartingInjector and checking the activity against seven known types.
 */
package com.lorbetra.welvolor.di;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailActivity;
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailActivity;
import com.lorbetra.welvolor.daypartsdetail.editActions.DaypartsEditActionsActivity;
import com.lorbetra.welvolor.daypartsonboarding.DaypartsIntroActivity;
import com.lorbetra.welvolor.healthyOnboarding.postsignup.HealthyYogaStoriesActivity;
import com.lorbetra.welvolor.healthyOnboarding.signup.GDPRActivity;
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyOnboardingFlipCardsActivity;

public final class InjectHelper {

    /**
     * There is one shared instance, and the private constructor keeps others from being made.
     */
    public static final InjectHelper INSTANCE = new InjectHelper();

    private InjectHelper(){}

    /**
     * The context must implement DaypartingInjector, and the activity must be one of the listed
     * types or a subclass of one. Anything else ends in an IllegalStateException rather than being
     * silently skipped.
     */
    public final void injectActivityFromAppModule(Context applicationContext, AppCompatActivity activity){
        // The context check comes first. A context that does not implement the interface fails
        // without the activity type being looked at.
        if(applicationContext instanceof DaypartingInjector){
            // The branches are tried in order, and the first instanceof match wins. An activity
            // that extends a listed type is injected through that type's overload.
            if (activity instanceof DaypartsEditActionsActivity){
                ((DaypartingInjector) applicationContext).inject((DaypartsEditActionsActivity)activity);
            } else if (activity instanceof DaypartsIntroActivity){
                ((DaypartingInjector) applicationContext).inject((DaypartsIntroActivity)activity);
            } else if (activity instanceof DaypartsDetailActivity){
                ((DaypartingInjector) applicationContext).inject((DaypartsDetailActivity)activity);
            } else if (activity instanceof DaypartsReminderDetailActivity){
                ((DaypartingInjector) applicationContext).inject((DaypartsReminderDetailActivity)activity);
            } else if (activity instanceof HealthyOnboardingFlipCardsActivity){
                ((DaypartingInjector) applicationContext).inject((HealthyOnboardingFlipCardsActivity)activity);
            } else if (activity instanceof HealthyYogaStoriesActivity){
                ((DaypartingInjector) applicationContext).inject((HealthyYogaStoriesActivity)activity);
            } else if (activity instanceof GDPRActivity){
                ((DaypartingInjector) applicationContext).inject((GDPRActivity)activity);
            } else {
                // This is reached when the activity matches none of the seven types.
                throw new IllegalStateException("This is not a known activity");
            }
        } else {
            // This is reached whenever the context cannot be cast to DaypartingInjector, whatever
            // the activity is.
            throw new IllegalStateException("The application context you have passed does not implement DaypartingInjector");
        }
    }


}
