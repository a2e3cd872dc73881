package com.lorbetra.welvolor.di;
import com.welvolor.lorbetra.apolloqraphql.ApolloServiceModule;
import com.lorbetra.welvolor.DaypartModule;
import com.lorbetra.welvolor.LogoutUseCaseModule;
import com.lorbetra.welvolor.abtesting.ExperimentsModule;
import com.lorbetra.welvolor.aidprovider.AIDProviderModule;
import com.lorbetra.welvolor.analytics.AnalyticsModule;
import com.lorbetra.welvolor.appupdater.AppUpdateModule;
import com.lorbetra.welvolor.core.di.CoreModule;
import com.lorbetra.welvolor.deeplinksmanager.DeepLinksModule;
import com.lorbetra.welvolor.di.modules.DatabaseModule;
import com.lorbetra.welvolor.di.modules.FirebaseModule;
import com.lorbetra.welvolor.di.modules.PresenterModule;
import com.lorbetra.welvolor.di.modules.ServiceModule;
import com.lorbetra.welvolor.favoriteslibrary.LibraryModule;
import com.lorbetra.welvolor.featureflag.FeatureFlagManagerModule;
import com.lorbetra.welvolor.filesupload.ProfileImageUploadModule;
import com.lorbetra.welvolor.goodlifefirsttab.GoodLifeFirstTabModule;
import com.lorbetra.welvolor.googlefit.GoogleFitManagerModule;
import com.lorbetra.welvolor.iap.BillingModule;
import com.lorbetra.welvolor.legacyworkouts.LegacyWorkoutsModule;
import com.lorbetra.welvolor.music.MusicModule;
import com.lorbetra.welvolor.offlineplayback.di.OfflinePlaybackModule;
import com.lorbetra.welvolor.paywall.PayWallModule;
import com.lorbetra.welvolor.playback.PlaybacksModule;
import com.lorbetra.welvolor.postworkoutappealfeedback.PostWorkoutAppealFeedbackModule;
import com.lorbetra.welvolor.postworkoutintensityfeedback.PostWorkoutIntensityFeedbackModule;
import com.lorbetra.welvolor.profile.apiclient.UserProfileManagerModule;
import com.lorbetra.welvolor.recipedetail.di.RecipeDetailModule;
import com.lorbetra.welvolor.sandwichpages.di.SandwichPagesModule;
import com.lorbetra.welvolor.search.di.SearchModule;
import com.lorbetra.welvolor.settings.workoutdetailmusic.module.WorkoutDetailMusicSettingModule;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeModule;
import com.lorbetra.welvolor.trailers.TrailersModule;
import com.lorbetra.welvolor.ui.challengedetail.ChallengeDetailModule;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailModule;
import com.lorbetra.welvolor.ui.welcome_back.goals.CurrentGoalsFragment;
import com.lorbetra.welvolor.ui.welcome_back.reminder.NotificationPermissionsDialog;
import com.lorbetra.welvolor.ui.welcome_back.reminder.ReminderGoalFragment;
import com.lorbetra.welvolor.ui.welcome_back.stop_training_reasons.StopTrainingFragment;
import com.lorbetra.welvolor.ui.welcome_back.success_goals.SelectedStopTrainingFragment;
import com.lorbetra.welvolor.ui.welcome_back.success_goals.SuccessGoalsFragment;
import com.lorbetra.welvolor.ui.welcome_back.weekly_goal.WeeklyGoalFragment;
import com.lorbetra.welvolor.ui.welcome_back.welcome.WelcomeBackFragment;
import com.lorbetra.welvolor.ui.workouts.music.PlaybackSpeedSettingsActivity;
import com.lorbetra.welvolor.ui.workouts.music.WorkoutMusicActivity;
import com.lorbetra.welvolor.ui.workouts.postworkoutindicator.PostWorkoutProgressActivity;
import com.lorbetra.welvolor.ui.workouts.streak.firstworkoutofday.WorkoutStreakFirstOfDayActivity;
import com.lorbetra.welvolor.ui.workouts.streak.otherworkoutofday.WorkoutStreakOtherOfDayActivity;
import com.lorbetra.welvolor.user.ChangeUserUseCaseModule;
import com.lorbetra.welvolor.user.UserModule;
import com.lorbetra.welvolor.user.apiclient.UserManagerModule;
import com.lorbetra.welvolor.user.createuser.CreateNewUserModule;
import com.lorbetra.welvolor.usercore.TokenProviderModule;
import com.lorbetra.welvolor.usercore.UserCoreModule;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailActivity;
import com.lorbetra.welvolor.workoutdetail.WorkoutDetailModule;
import com.lorbetra.welvolor.workoutshistory.WorkoutsHistoryModule;
import dagger.internal.Preconditions;

/**
 * Unchecked and raw-type warnings are silenced for the whole class, as are warnings about Java
 * code reaching Kotlin internal declarations.
 */
@SuppressWarnings({"unchecked", "rawtypes", "KotlinInternal", "KotlinInternalInJava"})
public final class DaggerAppComponent {

  // Collects module instances for one AppComponent. Only appModule and databaseModule must be
  // supplied. Every other module falls back to a fresh no-argument instance in build().
  public static final class Builder {
    /**
     * Required by build(). There is no default, so leaving it unset makes build() throw.
     */
    private AppModule appModule;

    /**
     * Required by build(), like appModule. There is no default instance.
     */
    private DatabaseModule databaseModule;

    /**
     * This and every field below stay null until set or until build() fills them with a default. A
     * null here never reaches the component.
     */
    private TokenProviderModule tokenProviderModule;

    private UserModule userModule;

    private PresenterModule presenterModule;

    private ServiceModule serviceModule;

    private FirebaseModule firebaseModule;

    private LegacyWorkoutsModule legacyWorkoutsModule;

    private CollectionDetailModule collectionDetailModule;

    private ChallengeDetailModule challengeDetailModule;

    private BillingModule billingModule;

    private DeepLinksModule deepLinksModule;

    private PayWallModule payWallModule;

    private WorkoutDetailModule workoutDetailModule;

    private WorkoutDetailMusicSettingModule workoutDetailMusicSettingModule;

    private AnalyticsModule analyticsModule;

    private FeatureFlagManagerModule featureFlagManagerModule;

    private UserManagerModule userManagerModule;

    private UserProfileManagerModule userProfileManagerModule;

    private ProfileImageUploadModule profileImageUploadModule;

    private PostWorkoutAppealFeedbackModule postWorkoutAppealFeedbackModule;

    private PostWorkoutIntensityFeedbackModule postWorkoutIntensityFeedbackModule;

    private LibraryModule libraryModule;

    private GoogleFitManagerModule googleFitManagerModule;

    private ApolloServiceModule apolloServiceModule;

    private GoodLifeFirstTabModule goodLifeFirstTabModule;

    private ExperimentsModule experimentsModule;

    private AIDProviderModule aIDProviderModule;

    private UserCoreModule userCoreModule;

    private ChangeUserUseCaseModule changeUserUseCaseModule;

    private DaypartModule daypartModule;

    private AppUpdateModule appUpdateModule;

    private SandwichPagesModule sandwichPagesModule;

    private MusicModule musicModule;

    private PlaybacksModule playbacksModule;

    private LogoutUseCaseModule logoutUseCaseModule;

    private TracingOfTimeModule tracingOfTimeModule;

    private CoreModule coreModule;

    private RecipeDetailModule recipeDetailModule;

    private SearchModule searchModule;

    private OfflinePlaybackModule offlinePlaybackModule;

    /**
     * The constructor is private, so only the enclosing class can create a Builder.
     */
    private Builder() {
    }

    /**
     * Each setter rejects null with a NullPointerException instead of storing it. A null can
     * therefore never mean "use the default" after a setter call. Calling a setter twice keeps the
     * last instance.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder tokenProviderModule(TokenProviderModule tokenProviderModule) {
      this.tokenProviderModule = Preconditions.checkNotNull(tokenProviderModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    /**
     * Only rejects null. The argument is neither stored nor passed to the component, so a
     * configured CreateNewUserModule changes nothing. Removing the call does not change the built
     * component.
     */
    @Deprecated
    public Builder createNewUserModule(CreateNewUserModule createNewUserModule) {
      Preconditions.checkNotNull(createNewUserModule);
      return this;
    }

    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder firebaseModule(FirebaseModule firebaseModule) {
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    public Builder legacyWorkoutsModule(LegacyWorkoutsModule legacyWorkoutsModule) {
      this.legacyWorkoutsModule = Preconditions.checkNotNull(legacyWorkoutsModule);
      return this;
    }

    public Builder collectionDetailModule(CollectionDetailModule collectionDetailModule) {
      this.collectionDetailModule = Preconditions.checkNotNull(collectionDetailModule);
      return this;
    }

    public Builder challengeDetailModule(ChallengeDetailModule challengeDetailModule) {
      this.challengeDetailModule = Preconditions.checkNotNull(challengeDetailModule);
      return this;
    }

    /**
     * Same as createNewUserModule. The TrailersModule is null-checked and then dropped.
     */
    @Deprecated
    public Builder trailersModule(TrailersModule trailersModule) {
      Preconditions.checkNotNull(trailersModule);
      return this;
    }

    /**
     * Same as createNewUserModule. The WorkoutsHistoryModule is null-checked and then dropped.
     */
    @Deprecated
    public Builder workoutsHistoryModule(WorkoutsHistoryModule workoutsHistoryModule) {
      Preconditions.checkNotNull(workoutsHistoryModule);
      return this;
    }

    public Builder billingModule(BillingModule billingModule) {
      this.billingModule = Preconditions.checkNotNull(billingModule);
      return this;
    }

    public Builder deepLinksModule(DeepLinksModule deepLinksModule) {
      this.deepLinksModule = Preconditions.checkNotNull(deepLinksModule);
      return this;
    }

    public Builder payWallModule(PayWallModule payWallModule) {
      this.payWallModule = Preconditions.checkNotNull(payWallModule);
      return this;
    }

    public Builder workoutDetailModule(WorkoutDetailModule workoutDetailModule) {
      this.workoutDetailModule = Preconditions.checkNotNull(workoutDetailModule);
      return this;
    }

    public Builder workoutDetailMusicSettingModule(
        WorkoutDetailMusicSettingModule workoutDetailMusicSettingModule) {
      this.workoutDetailMusicSettingModule = Preconditions.checkNotNull(workoutDetailMusicSettingModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder featureFlagManagerModule(FeatureFlagManagerModule featureFlagManagerModule) {
      this.featureFlagManagerModule = Preconditions.checkNotNull(featureFlagManagerModule);
      return this;
    }

    public Builder userManagerModule(UserManagerModule userManagerModule) {
      this.userManagerModule = Preconditions.checkNotNull(userManagerModule);
      return this;
    }

    public Builder userProfileManagerModule(UserProfileManagerModule userProfileManagerModule) {
      this.userProfileManagerModule = Preconditions.checkNotNull(userProfileManagerModule);
      return this;
    }

    public Builder profileImageUploadModule(ProfileImageUploadModule profileImageUploadModule) {
      this.profileImageUploadModule = Preconditions.checkNotNull(profileImageUploadModule);
      return this;
    }

    public Builder postWorkoutAppealFeedbackModule(
        PostWorkoutAppealFeedbackModule postWorkoutAppealFeedbackModule) {
      this.postWorkoutAppealFeedbackModule = Preconditions.checkNotNull(postWorkoutAppealFeedbackModule);
      return this;
    }

    public Builder postWorkoutIntensityFeedbackModule(
        PostWorkoutIntensityFeedbackModule postWorkoutIntensityFeedbackModule) {
      this.postWorkoutIntensityFeedbackModule = Preconditions.checkNotNull(postWorkoutIntensityFeedbackModule);
      return this;
    }

    public Builder libraryModule(LibraryModule libraryModule) {
      this.libraryModule = Preconditions.checkNotNull(libraryModule);
      return this;
    }

    public Builder googleFitManagerModule(GoogleFitManagerModule googleFitManagerModule) {
      this.googleFitManagerModule = Preconditions.checkNotNull(googleFitManagerModule);
      return this;
    }

    public Builder apolloServiceModule(ApolloServiceModule apolloServiceModule) {
      this.apolloServiceModule = Preconditions.checkNotNull(apolloServiceModule);
      return this;
    }

    public Builder goodLifeFirstTabModule(GoodLifeFirstTabModule goodLifeFirstTabModule) {
      this.goodLifeFirstTabModule = Preconditions.checkNotNull(goodLifeFirstTabModule);
      return this;
    }

    public Builder experimentsModule(ExperimentsModule experimentsModule) {
      this.experimentsModule = Preconditions.checkNotNull(experimentsModule);
      return this;
    }

    public Builder aIDProviderModule(AIDProviderModule aIDProviderModule) {
      this.aIDProviderModule = Preconditions.checkNotNull(aIDProviderModule);
      return this;
    }

    public Builder userCoreModule(UserCoreModule userCoreModule) {
      this.userCoreModule = Preconditions.checkNotNull(userCoreModule);
      return this;
    }

    public Builder changeUserUseCaseModule(ChangeUserUseCaseModule changeUserUseCaseModule) {
      this.changeUserUseCaseModule = Preconditions.checkNotNull(changeUserUseCaseModule);
      return this;
    }

    public Builder daypartModule(DaypartModule daypartModule) {
      this.daypartModule = Preconditions.checkNotNull(daypartModule);
      return this;
    }

    public Builder appUpdateModule(AppUpdateModule appUpdateModule) {
      this.appUpdateModule = Preconditions.checkNotNull(appUpdateModule);
      return this;
    }

    public Builder sandwichPagesModule(SandwichPagesModule sandwichPagesModule) {
      this.sandwichPagesModule = Preconditions.checkNotNull(sandwichPagesModule);
      return this;
    }

    public Builder musicModule(MusicModule musicModule) {
      this.musicModule = Preconditions.checkNotNull(musicModule);
      return this;
    }

    public Builder playbacksModule(PlaybacksModule playbacksModule) {
      this.playbacksModule = Preconditions.checkNotNull(playbacksModule);
      return this;
    }

    public Builder logoutUseCaseModule(LogoutUseCaseModule logoutUseCaseModule) {
      this.logoutUseCaseModule = Preconditions.checkNotNull(logoutUseCaseModule);
      return this;
    }

    public Builder tracingOfTimeModule(TracingOfTimeModule tracingOfTimeModule) {
      this.tracingOfTimeModule = Preconditions.checkNotNull(tracingOfTimeModule);
      return this;
    }

    public Builder coreModule(CoreModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }

    public Builder recipeDetailModule(RecipeDetailModule recipeDetailModule) {
      this.recipeDetailModule = Preconditions.checkNotNull(recipeDetailModule);
      return this;
    }

    public Builder searchModule(SearchModule searchModule) {
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder offlinePlaybackModule(OfflinePlaybackModule offlinePlaybackModule) {
      this.offlinePlaybackModule = Preconditions.checkNotNull(offlinePlaybackModule);
      return this;
    }

    /**
     * Checks the two required modules, then replaces every unset optional module with a new
     * default instance. These defaults are written back into the builder's fields. A second
     * build() on the same builder therefore reuses the same module objects instead of creating new
     * ones.
     */
    public AppComponent build() {
      // Throws IllegalStateException naming the module class if appModule was never set. This
      // happens before any default is created, so a missing required module fails early.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Throws IllegalStateException if databaseModule was never set. No no-argument fallback
      // exists for it.
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      // From here on, a module that was never set gets a no-argument instance. Any configuration a
      // caller would want must come from a setter before build().
      if (tokenProviderModule == null) {
        tokenProviderModule = new TokenProviderModule();
      }
      if (userModule == null) {
        userModule = new UserModule();
      }
      if (presenterModule == null) {
        presenterModule = new PresenterModule();
      }
      if (serviceModule == null) {
        serviceModule = new ServiceModule();
      }
      if (firebaseModule == null) {
        firebaseModule = new FirebaseModule();
      }
      if (legacyWorkoutsModule == null) {
        legacyWorkoutsModule = new LegacyWorkoutsModule();
      }
      if (collectionDetailModule == null) {
        collectionDetailModule = new CollectionDetailModule();
      }
      if (challengeDetailModule == null) {
        challengeDetailModule = new ChallengeDetailModule();
      }
      if (billingModule == null) {
        billingModule = new BillingModule();
      }
      if (deepLinksModule == null) {
        deepLinksModule = new DeepLinksModule();
      }
      if (payWallModule == null) {
        payWallModule = new PayWallModule();
      }
      if (workoutDetailModule == null) {
        workoutDetailModule = new WorkoutDetailModule();
      }
      if (workoutDetailMusicSettingModule == null) {
        workoutDetailMusicSettingModule = new WorkoutDetailMusicSettingModule();
      }
      if (analyticsModule == null) {
        analyticsModule = new AnalyticsModule();
      }
      if (featureFlagManagerModule == null) {
        featureFlagManagerModule = new FeatureFlagManagerModule();
      }
      if (userManagerModule == null) {
        userManagerModule = new UserManagerModule();
      }
      if (userProfileManagerModule == null) {
        userProfileManagerModule = new UserProfileManagerModule();
      }
      if (profileImageUploadModule == null) {
        profileImageUploadModule = new ProfileImageUploadModule();
      }
      if (postWorkoutAppealFeedbackModule == null) {
        postWorkoutAppealFeedbackModule = new PostWorkoutAppealFeedbackModule();
      }
      if (postWorkoutIntensityFeedbackModule == null) {
        postWorkoutIntensityFeedbackModule = new PostWorkoutIntensityFeedbackModule();
      }
      if (libraryModule == null) {
        libraryModule = new LibraryModule();
      }
      if (googleFitManagerModule == null) {
        googleFitManagerModule = new GoogleFitManagerModule();
      }
      if (apolloServiceModule == null) {
        apolloServiceModule = new ApolloServiceModule();
      }
      if (goodLifeFirstTabModule == null) {
        goodLifeFirstTabModule = new GoodLifeFirstTabModule();
      }
      if (experimentsModule == null) {
        experimentsModule = new ExperimentsModule();
      }
      if (aIDProviderModule == null) {
        aIDProviderModule = new AIDProviderModule();
      }
      if (userCoreModule == null) {
        userCoreModule = new UserCoreModule();
      }
      if (changeUserUseCaseModule == null) {
        changeUserUseCaseModule = new ChangeUserUseCaseModule();
      }
      if (daypartModule == null) {
        daypartModule = new DaypartModule();
      }
      if (appUpdateModule == null) {
        appUpdateModule = new AppUpdateModule();
      }
      if (sandwichPagesModule == null) {
        sandwichPagesModule = new SandwichPagesModule();
      }
      if (musicModule == null) {
        musicModule = new MusicModule();
      }
      if (playbacksModule == null) {
        playbacksModule = new PlaybacksModule();
      }
      if (logoutUseCaseModule == null) {
        logoutUseCaseModule = new LogoutUseCaseModule();
      }
      if (tracingOfTimeModule == null) {
        tracingOfTimeModule = new TracingOfTimeModule();
      }
      if (coreModule == null) {
        coreModule = new CoreModule();
      }
      if (recipeDetailModule == null) {
        recipeDetailModule = new RecipeDetailModule();
      }
      if (searchModule == null) {
        searchModule = new SearchModule();
      }
      if (offlinePlaybackModule == null) {
        offlinePlaybackModule = new OfflinePlaybackModule();
      }
      // Every argument is non-null at this point. The first two passed the requirement checks and
      // the rest were set or defaulted above. The arguments are positional and must follow the
      // constructor's parameter order. The three modules accepted only by deprecated setters are
      // not among them.
      return new AppComponentImpl(appModule, databaseModule, tokenProviderModule, userModule, presenterModule, serviceModule, firebaseModule, legacyWorkoutsModule, collectionDetailModule, challengeDetailModule, billingModule, deepLinksModule, payWallModule, workoutDetailModule, workoutDetailMusicSettingModule, analyticsModule, featureFlagManagerModule, userManagerModule, userProfileManagerModule, profileImageUploadModule, postWorkoutAppealFeedbackModule, postWorkoutIntensityFeedbackModule, libraryModule, googleFitManagerModule, apolloServiceModule, goodLifeFirstTabModule, experimentsModule, aIDProviderModule, userCoreModule, changeUserUseCaseModule, daypartModule, appUpdateModule, sandwichPagesModule, musicModule, playbacksModule, logoutUseCaseModule, tracingOfTimeModule, coreModule, recipeDetailModule, searchModule, offlinePlaybackModule);
    }
  }

  // Each inject overload forwards to a matching private helper for that exact type. Java picks an
  // overload by the argument's static type. A subclass instance declared as one of these types is
  // routed to that type's overload.
  public static final class AppComponentImpl implements AppComponent {

    /**
     * Called with a CurrentGoalsFragment, typically before it reads any injected member.
     */
    @Override
    public void inject(CurrentGoalsFragment fragment) {
      injectCurrentGoalsFragment(fragment);
    }

    /**
     * Same forwarding for NotificationPermissionsDialog.
     */
    @Override
    public void inject(NotificationPermissionsDialog dialog) {
      injectNotificationPermissionsDialog(dialog);
    }

    /**
     * Same forwarding for ReminderGoalFragment.
     */
    @Override
    public void inject(ReminderGoalFragment fragment) {
      injectReminderGoalFragment(fragment);
    }

    /**
     * Same forwarding for StopTrainingFragment.
     */
    @Override
    public void inject(StopTrainingFragment fragment) {
      injectStopTrainingFragment(fragment);
    }

    /**
     * Same forwarding for SelectedStopTrainingFragment.
     */
    @Override
    public void inject(SelectedStopTrainingFragment fragment) {
      injectSelectedStopTrainingFragment(fragment);
    }

    /**
     * Same forwarding for SuccessGoalsFragment.
     */
    @Override
    public void inject(SuccessGoalsFragment fragment) {
      injectSuccessGoalsFragment(fragment);
    }

    /**
     * Same forwarding for WeeklyGoalFragment.
     */
    @Override
    public void inject(WeeklyGoalFragment fragment) {
      injectWeeklyGoalFragment(fragment);
    }

    /**
     * Same forwarding for WelcomeBackFragment.
     */
    @Override
    public void inject(WelcomeBackFragment fragment) {
      injectWelcomeBackFragment(fragment);
    }

    /**
     * Activities are handled like the fragments above, with one overload per concrete type.
     */
    @Override
    public void inject(PlaybackSpeedSettingsActivity activity) {
      injectPlaybackSpeedSettingsActivity(activity);
    }

    @Override
    public void inject(WorkoutMusicActivity activity) {
      injectWorkoutMusicActivity(activity);
    }

    @Override
    public void inject(PostWorkoutProgressActivity activity) {
      injectPostWorkoutProgressActivity(activity);
    }

    @Override
    public void inject(WorkoutStreakFirstOfDayActivity activity) {
      injectWorkoutStreakFirstOfDayActivity(activity);
    }

    @Override
    public void inject(WorkoutStreakOtherOfDayActivity activity) {
      injectWorkoutStreakOtherOfDayActivity(activity);
    }

    /**
     * Same forwarding for WorkoutDetailActivity. Adding a new injectable type means declaring an
     * overload in AppComponent and a matching helper here.
     */
    @Override
    public void inject(WorkoutDetailActivity activity) {
      injectWorkoutDetailActivity(activity);
    }
  }
}
