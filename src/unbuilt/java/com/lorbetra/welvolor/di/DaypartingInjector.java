/*
 * Declares one inject overload for each of seven activity types. The application context is
 * expected to implement this interface so that InjectHelper can cast to it and send each activity
 * to its own overload.
 */
package com.lorbetra.welvolor.di;

import com.lorbetra.welvolor.daypartsactions.DaypartsReminderDetailActivity;
import com.lorbetra.welvolor.daypartsdetail.DaypartsDetailActivity;
import com.lorbetra.welvolor.daypartsdetail.editActions.DaypartsEditActionsActivity;
import com.lorbetra.welvolor.daypartsonboarding.DaypartsIntroActivity;
import com.lorbetra.welvolor.healthyOnboarding.postsignup.HealthyYogaStoriesActivity;
import com.lorbetra.welvolor.healthyOnboarding.signup.GDPRActivity;
import com.lorbetra.welvolor.healthyOnboarding.signup.HealthyOnboardingFlipCardsActivity;

public interface DaypartingInjector {
    /**
     * Java picks the overload from the static type of the argument. A caller holding only an
     * AppCompatActivity has to cast first, as InjectHelper does.
     */
    void inject(DaypartsIntroActivity daypartsIntroActivity);

    void inject(DaypartsDetailActivity daypartsDetailActivity);

    void inject(DaypartsEditActionsActivity daypartsEditActionsActivity);

    void inject(DaypartsReminderDetailActivity daypartsReminderDetailActivity);

    void inject(HealthyYogaStoriesActivity activity);

    void inject(GDPRActivity gdprActivity);

    void inject(HealthyOnboardingFlipCardsActivity flipCardsActivity);
}
