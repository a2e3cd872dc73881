/*
 * Gathers profile operations behind one interface. It extends the load, cached-profile, update and
 * survey capabilities, then adds password, image, goal, challenge and program-reminder members.
 * Members taking a Continuation are Kotlin suspend functions seen from Java, and most resolve to a
 * Result. The plain getters and setters for water, steps, challenge flags and program data work
 * synchronously.
 */
package com.lorbetra.welvolor.profile.apiclient;

import com.lorbetra.welvolor.core.FitnessLevel;
import com.lorbetra.welvolor.core.OnboardingActivityLevel;
import com.lorbetra.welvolor.core.TypeOfReminders;
import com.lorbetra.welvolor.core.net.Result;
import com.lorbetra.welvolor.profile.apiclient.model.CollectionsProgramReminderData;
import com.lorbetra.welvolor.profile.apiclient.model.ProfileWeeklyGoalActivityModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface ProfileManager extends CanLoadUserProfile, CanProvideCachedUserProfile, CanUpdateUserProfile, CanUpdateUserSurveyAnswer {

    /**
     * Emits UserProfileDomainModel values as a Flow for callers to collect.
     */
    Flow<UserProfileDomainModel> getProfileUpdates();

    Object updatePassword(long userId, String newPassword, Continuation<? super Result<Boolean>> $completion);

    Object updateProfileImageInBackend(long userId, String imageUrl, String imageName, Continuation<? super Result<Boolean>> $completion);

    int getGoalWaterValue();

    void saveGoalWater(int value, int type);

    int getGoalWaterValueType();

    int getGoalSteps();

    void saveGoalSteps(int value);

    /**
     * Unlike most suspend members here, resolves to a bare TypeOfReminders with no Result wrapper.
     */
    Object getTypeProgram(long userId, Continuation<? super TypeOfReminders> $completion);


    Object getActivityLevel(long userId, Continuation<? super Result<? extends OnboardingActivityLevel>> $completion);

    Object getWeeklyGoalData(long userId, Continuation<? super Result<ProfileWeeklyGoalActivityModel>> $completion);

    boolean getAcceptChallenge();

    void  acceptChallenge(boolean accepted);

    /**
     * Resolves to Unit with no Result, so callers get no success flag from it.
     */
    Object convertLocalUserDataToBackend(long userId, Continuation<? super Unit> $completion);

    Object updateFitnessLevel(long userId, FitnessLevel fitnessLevel, Continuation<? super Result<Unit>> $completion);

    // Collections Program methods

    void addCollectionsProgramDataToStorage(CollectionsProgramReminderData data);

    CollectionsProgramReminderData getCollectionsProgramDataFromStorage();

    boolean getAcceptChallengeFromOnboarding();

    void addWorkoutChallengeIdToStorage(String workoutChallengeId);

    String getWorkoutChallengeId();

    void acceptChallengeFromOnboarding(boolean challengeAccepted);

    void addCollectionsProgramStartNowFromOnboarding(boolean startNow);

    boolean getCollectionsProgramStartNowFromOnboarding();

    OnboardingActivityLevel getActivityLevelFromStorage();

    void reset();
}
