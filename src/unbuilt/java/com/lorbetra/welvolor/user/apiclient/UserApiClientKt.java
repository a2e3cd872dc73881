package com.lorbetra.welvolor.user.apiclient;

import cj.q_2;

import com.lorbetra.welvolor.user.domain.DomainMapperKt;
import com.lorbetra.welvolor.user.domain.Subscription;

import j$.time.LocalDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import vj.l_2;

public final class UserApiClientKt {
    public static final boolean isPro(UserApiModel $this$isPro) {
        // A missing subscription yields false, so a user who never subscribed is not treated as
        // pro.
        return $this$isPro.getCurrentSubscription() != null && !$this$isPro.getCurrentSubscription().getCanceled();
    }

    public static final UserDomainModel toDomainModel(UserApiModel $this$toDomainModel) {
        long id = $this$toDomainModel.getId();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append($this$toDomainModel.getFirstName());
        // The space is always appended, so a first name "Ana" with a null last name becomes "Ana "
        // before l_2.v0 is applied.
        stringBuilder.append(' ');
        String lastName = $this$toDomainModel.getLastName();
        // A null last name becomes empty only for the joined name. lastName2 below keeps the raw
        // value, which may be null.
        if (lastName == null) {
            lastName = "";
        }
        String fullName = l_2.v0(stringBuilder.append(lastName).toString()).toString();
        String firstName = $this$toDomainModel.getFirstName();
        String lastName2 = $this$toDomainModel.getLastName();
        String email = $this$toDomainModel.getEmail();
        Date createdAt = $this$toDomainModel.getCreatedAt();
        List<String> startedTrials = $this$toDomainModel.getStartedTrials();
        String surveyAnswer = $this$toDomainModel.getSurveyAnswer();
        boolean privacyPolicy = $this$toDomainModel.getPrivacyPolicy();
        boolean termsOfService = $this$toDomainModel.getTermsOfService();
        String language = $this$toDomainModel.getLanguage();
        boolean hasDailyPlan = $this$toDomainModel.getHasDailyPlan();
        SubscriptionNetworkEntity subscriptionNetworkEntity = $this$toDomainModel.getLatestOnHoldSubscription();
        // An absent on-hold subscription stays null and is not replaced with a default.
        Subscription latestOnHoldSubscription = subscriptionNetworkEntity != null ? DomainMapperKt.toDomainEntity(subscriptionNetworkEntity) : null;
        Iterable activeSubscriptions = $this$toDomainModel.getActiveSubscriptions();
        List destination2;
        Iterator iterator;
        List realSubscriptions;
        if (activeSubscriptions != null) {
            // The result of cj.j_2.j0 sets only the starting capacity, not the contents.
            destination2 = new ArrayList(cj.j_2.j0(activeSubscriptions, 10));
            iterator = activeSubscriptions.iterator();

            while(iterator.hasNext()) {
                // Each element is cast to SubscriptionNetworkEntity, so any other element type
                // fails here.
                Subscription item$iv = DomainMapperKt.toDomainEntity((SubscriptionNetworkEntity) iterator.next());
                destination2.add(item$iv);
            }

            realSubscriptions = destination2;
        } else {
            // When the API sends no active-subscription list, q_2.u is used instead of a mapped
            // list.
            realSubscriptions = q_2.u;
        }

        String latestWorkoutDate = $this$toDomainModel.getLatestWorkoutDate();
        // A present workout date must be in ISO year-month-day form, otherwise LocalDate.parse
        // throws. A null date stays null.
        return new UserDomainModel(id, fullName, firstName, lastName2, email, createdAt, startedTrials, surveyAnswer, privacyPolicy, termsOfService, language, hasDailyPlan, latestOnHoldSubscription, realSubscriptions, latestWorkoutDate != null ? LocalDate.parse(latestWorkoutDate) : null);
    }
}
