package com.lorbetra.welvolor.profile.apiclient.model;

import cj.o_2;
import cj.q_2;

import com.welvolor.lorbetra.apolloqraphql.fragment.SmallWorkoutFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment;
import com.welvolor.lorbetra.apolloqraphql.query.ProfileQuery;
import com.welvolor.lorbetra.apolloqraphql.query.SessionHistoryQuery;
import com.lorbetra.welvolor.core.OnboardingActivityLevel;
import com.lorbetra.welvolor.core.OnboardingActivityLevelKt;
import com.lorbetra.welvolor.profile.apiclient.HistoryWorkout;
import com.lorbetra.welvolor.profile.apiclient.Playback;
import com.lorbetra.welvolor.profile.apiclient.UserImage;
import com.lorbetra.welvolor.profile.apiclient.UserProfileApiModel;
import com.lorbetra.welvolor.profile.apiclient.UserProfileDomainModel;
import com.lorbetra.welvolor.profile.apiclient.WorkoutsCount;
import com.google.gson.Gson;

import j$.time.LocalDate;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static mapping functions and has no fields, so one call cannot affect the result of
 * another.
 */
public final class MappersKt {
    /**
     * data.sessionHistory is read without a check, so it must be non-null; only its songs and
     * workouts lists are allowed to be null.
     */
    public static final SessionHistoryDomainModel toDomainModel(SessionHistoryQuery.Data data, Gson gson) {
        SessionHistoryQuery.SessionHistory sessions = data.sessionHistory;
        List<Song> songs;
        List<SmallWorkout> workouts2;
        List<SessionHistoryQuery.SongItem> songs2 = sessions.songs;
        // The list mapper always returns a new ArrayList, never null, so only a null source list
        // reaches the q_2.u fallback; an empty source list gives an empty ArrayList instead.
        if (songs2 == null || (songs = toDomainModel(songs2)) == null) {
            songs = q_2.u;
        }

        List<SessionHistoryQuery.WorkoutItem> workouts = sessions.workouts;
        if (workouts == null || (workouts2 = toDomainModel(workouts, gson)) == null) {
            workouts2 = q_2.u;
        }

        return new SessionHistoryDomainModel(songs, workouts2);
    }

    /**
     * Always returns exactly four entries in the fixed order weekly, monthly, quarterly, all_time,
     * so index 0 is weekly and index 3 is all-time. Each entry takes that period's exercise,
     * meditation, sleep and music values in that argument order.
     */
    public static final List<ActivityTimeDomainModel> getTimeSpends(ProfileQuery.Data $this$timeSpends) {
        List<ActivityTimeDomainModel> timeSpend = new ArrayList<>();
        timeSpend.add(new ActivityTimeDomainModel("weekly", $this$timeSpends.weeklyTimeSpendExercise, $this$timeSpends.weeklyTimeSpendMeditation, $this$timeSpends.weeklyTimeSpendSleep, $this$timeSpends.weeklyTimeSpendMusic));
        timeSpend.add(new ActivityTimeDomainModel("monthly", $this$timeSpends.monthlyTimeSpendExercise, $this$timeSpends.monthlyTimeSpendMeditation, $this$timeSpends.monthlyTimeSpendSleep, $this$timeSpends.monthlyTimeSpendMusic));
        timeSpend.add(new ActivityTimeDomainModel("quarterly", $this$timeSpends.quarterlyTimeSpendExercise, $this$timeSpends.quarterlyTimeSpendMeditation, $this$timeSpends.quarterlyTimeSpendSleep, $this$timeSpends.quarterlyTimeSpendMusic));
        // The all-time row reads the allTimeSpend* fields, whose names follow a different pattern
        // from the three periodic rows above.
        timeSpend.add(new ActivityTimeDomainModel("all_time", $this$timeSpends.allTimeSpendExercise, $this$timeSpends.allTimeSpendMeditation, $this$timeSpends.allTimeSpendSleep, $this$timeSpends.allTimeSpendMusic));
        return timeSpend;
    }

    /**
     * Follows the same four-row layout and period order as getTimeSpends, but fills the rows with
     * session counts instead of time spent.
     */
    public static final List<TotalSessionDomainModel> getTotalSessions(ProfileQuery.Data $this$totalSessions) {
        List<TotalSessionDomainModel> toalSession = new ArrayList<>();
        toalSession.add(new TotalSessionDomainModel("weekly", $this$totalSessions.weeklySessionsExercise, $this$totalSessions.weeklySessionsMeditation, $this$totalSessions.weeklySessionsSleep, $this$totalSessions.weeklySessionsMusic));
        toalSession.add(new TotalSessionDomainModel("monthly", $this$totalSessions.monthlySessionsExercise, $this$totalSessions.monthlySessionsMeditation, $this$totalSessions.monthlySessionsSleep, $this$totalSessions.monthlySessionsMusic));
        toalSession.add(new TotalSessionDomainModel("quarterly", $this$totalSessions.quarterlySessionsExercise, $this$totalSessions.quarterlySessionsMeditation, $this$totalSessions.quarterlySessionsSleep, $this$totalSessions.quarterlySessionsMusic));
        // The all-time row draws on the totalSessions* fields rather than a fourth period-prefixed
        // set.
        toalSession.add(new TotalSessionDomainModel("all_time", $this$totalSessions.totalSessionsExercise, $this$totalSessions.totalSessionsMeditation, $this$totalSessions.totalSessionsSleep, $this$totalSessions.totalSessionsMusic));
        return toalSession;
    }

    /**
     * Builds four calendars in the order exercise, sleep, music, meditation, which differs from
     * the exercise, meditation, sleep, music argument order used by the time and session rows.
     * Each calendar pairs that category's date list with its streak number.
     */
    public static final List<ProfileCalendarDomainModel> getCalendars(ProfileQuery.Data $this$calendars) {
        List<ProfileCalendarDomainModel> cal = new ArrayList<>();
        cal.add(new ProfileCalendarDomainModel("exercise", $this$calendars.exerciseCalendarDates, $this$calendars.exerciseStreakNumber));
        cal.add(new ProfileCalendarDomainModel("sleep", $this$calendars.sleepCalendarDates, $this$calendars.sleepStreakNumber));
        cal.add(new ProfileCalendarDomainModel("music", $this$calendars.musicCalendarDates, $this$calendars.musicStreakNumber));
        cal.add(new ProfileCalendarDomainModel("meditation", $this$calendars.meditationCalendarDates, $this$calendars.meditationStreakNumber));
        return cal;
    }

    public static final ProfileDomainModel toDomainModel(ProfileQuery.Data $this$toDomainModel) {
        // Each helper runs once on the same data. The first constructor argument is the raw
        // weeklySessionsExercise value, which is also repeated inside the weekly row of the
        // total-sessions list.
        return new ProfileDomainModel($this$toDomainModel.weeklySessionsExercise, getCalendars($this$toDomainModel), getTimeSpends($this$toDomainModel), getTotalSessions($this$toDomainModel));
    }

    /**
     * Produces one Song per item, in iteration order. value.fragments.songFragment is dereferenced
     * unchecked, so a null item, fragments or songFragment throws NullPointerException. Missing
     * strings become "", missing booleans become false and a missing duration becomes -1.
     */
    public static final List<Song> toDomainModel(List<? extends SessionHistoryQuery.SongItem> $this$toDomainModel) {
        List<Song> songs = new ArrayList<>();
        Iterator<? extends SessionHistoryQuery.SongItem> iterator = $this$toDomainModel.iterator();

        while(iterator.hasNext()) {
            SessionHistoryQuery.SongItem value = iterator.next();
            SongFragment fragment = value.fragments.songFragment;
            String author = fragment.author;
            author = author == null ? "" : author;
            String description = fragment.description;
            description = description == null ? "" : description;
            String id = fragment.id;
            id = id == null ? "" : id;
            String title = fragment.title;
            title = title == null ? "" : title;
            // duration is a Number, and intValue truncates any fraction, so 12.7 maps to 12. A
            // null duration reaches the Song as -1.
            Number duration = fragment.duration;
            if (duration == null) {
                duration = -1;
            }
            int durationValue = duration.intValue();
            String squaredPicture = fragment.squaredPicture;
            squaredPicture = squaredPicture == null ? "" : squaredPicture;
            String portraitPicture = fragment.portraitPicture;
            portraitPicture = portraitPicture == null ? "" : portraitPicture;
            String picture = fragment.picture;
            picture = picture == null ? "" : picture;
            String mp3 = fragment.mp3;
            mp3 = mp3 == null ? "" : mp3;
            String resourceType = fragment.resourceType;
            resourceType = resourceType == null ? "" : resourceType;
            String name = fragment.name;
            name = name == null ? "" : name;
            Boolean free = fragment.free;
            if (free == null) {
                free = Boolean.FALSE;
            }
            boolean freeValue = free;
            Boolean listed = fragment.listed;
            if (listed == null) {
                listed = Boolean.FALSE;
            }
            boolean listedValue = listed;
            // The thirteen arguments are positional; reordering them here or in Song would
            // silently swap same-typed strings.
            songs.add(new Song(author, description, id, title, durationValue, squaredPicture, portraitPicture, picture, mp3, resourceType, name, freeValue, listedValue));
        }

        return songs;
    }

    /**
     * A null thumb becomes "", so the resulting Image never holds a null thumb.
     */
    public static final Image toDomainModel(SmallWorkoutFragment.Image $this$toDomainModel) {
        String thumb = $this$toDomainModel.thumb;
        if (thumb == null) {
            thumb = "";
        }
        return new Image(thumb);
    }

    public static final Trailer toDomainModel(SmallWorkoutFragment.Trailer $this$toDomainModel, Gson gson) {
        // A null field is swapped for "". Gson returns null for empty input, so a missing
        // landscape or portrait yields a null object instead of an exception. Malformed JSON still
        // throws Gson's JsonSyntaxException.
        Object landscape = gson.fromJson($this$toDomainModel.landscape == null ? "" : $this$toDomainModel.landscape, Landscape.class);
        Landscape landscapeValue = (Landscape)landscape;
        Object portrait = gson.fromJson($this$toDomainModel.portrait == null ? "" : $this$toDomainModel.portrait, Portrait.class);
        return new Trailer(landscapeValue, (Portrait)portrait);
    }

    /**
     * Creates one SmallWorkout per item, in order. Scalar fields get defaults ("" for strings,
     * false for booleans, -1 for numbers), while image and trailer stay null when absent.
     */
    public static final List<SmallWorkout> toDomainModel(List<? extends SessionHistoryQuery.WorkoutItem> $this$toDomainModel, Gson gson) {
        List<SmallWorkout> workouts = new ArrayList<>();
        Iterator<? extends SessionHistoryQuery.WorkoutItem> iterator = $this$toDomainModel.iterator();

        while(iterator.hasNext()) {
            SessionHistoryQuery.WorkoutItem entry = iterator.next();
            // The fragment is read from the workoutFragment field and is dereferenced without a
            // check.
            SmallWorkoutFragment fragment = entry.fragments.workoutFragment;
            String id = fragment.id;
            id = id == null ? "" : id;
            Boolean completed = fragment.completed;
            if (completed == null) {
                completed = Boolean.FALSE;
            }
            String title = fragment.title;
            title = title == null ? "" : title;
            String benefit = fragment.benefit;
            benefit = benefit == null ? "" : benefit;
            // duration and intensity stay boxed Integers and are passed on as such. When the field
            // is null the value becomes -1, never null.
            Integer duration = fragment.duration;
            if (duration == null) {
                duration = -1;
            }
            String description = fragment.description;
            description = description == null ? "" : description;
            Boolean free = fragment.free;
            if (free == null) {
                free = Boolean.FALSE;
            }
            String resourceType = fragment.resourceType;
            resourceType = resourceType == null ? "" : resourceType;
            Integer intensity = fragment.intensity;
            if (intensity == null) {
                intensity = -1;
            }
            Boolean listed = fragment.listed;
            if (listed == null) {
                listed = Boolean.FALSE;
            }
            // The fragment's new_ field supplies isNew, which defaults to false like the other
            // flags.
            Boolean isNew = fragment.new_;
            if (isNew == null) {
                isNew = Boolean.FALSE;
            }
            SmallWorkoutFragment.Image imageFragment = fragment.image;
            // The nested mappers run only for present parts, so a workout without an image or
            // trailer carries null for it.
            Image image = imageFragment != null ? toDomainModel(imageFragment) : null;
            SmallWorkoutFragment.Trailer trailerFragment = fragment.trailer;
            Trailer trailer = trailerFragment != null ? toDomainModel(trailerFragment, gson) : null;
            // Unlike the trailer strings, metadata gets no "" substitution before parsing.
            // Malformed JSON here aborts the whole list mapping with a Gson exception.
            Metadata metadata = gson.fromJson(fragment.metadata, Metadata.class);
            workouts.add(new SmallWorkout(id, completed, title, benefit, duration, description, free, intensity, listed, resourceType, isNew, image, trailer, metadata));
        }

        return workouts;
    }

    /**
     * Flattens the profile API model. Weight and goal weight default to 0.0, height to 0, the
     * units to "kg" and "cm", and names and gender to "". Several fields pass through unchanged
     * and may stay null.
     */
    public static final UserProfileDomainModel toDomainModel(UserProfileApiModel $this$toDomainModel) {
        long id = $this$toDomainModel.getId();
        Long totalWorkoutTime = $this$toDomainModel.getTotalWorkoutTime();
        List<HistoryWorkout> latest3Workouts = $this$toDomainModel.getLatest3Workouts();
        Integer completedWorkouts = $this$toDomainModel.getCompletedWorkouts();
        WorkoutsCount workoutsCount = $this$toDomainModel.getWorkoutsCount();
        List<Playback> playbacks = $this$toDomainModel.getPlaybacks();
        Float weight = $this$toDomainModel.getWeight();
        // A missing weight becomes 0.0 rather than null, so 0.0 cannot be told apart from an
        // explicit zero.
        float weightValue = weight != null ? weight.floatValue() : 0.0F;
        String weightType = $this$toDomainModel.getWeightType();
        weightType = weightType == null ? "kg" : weightType;
        String firstName = $this$toDomainModel.getFirstName();
        firstName = firstName == null ? "" : firstName;
        String lastName = $this$toDomainModel.getLastName();
        lastName = lastName == null ? "" : lastName;
        String gender = $this$toDomainModel.getGender();
        gender = gender == null ? "" : gender;
        Date dateOfBirth = $this$toDomainModel.getDateOfBirth();
        List<String> goals = $this$toDomainModel.getGoals();
        String goalsText;
        // goals are converted by o_2.r0 only when the list exists. A null list, or a null result,
        // both end as "" below.
        if (goals != null) {
            goalsText = o_2.r0(goals);
        } else {
            goalsText = null;
        }

        if (goalsText == null) {
            goalsText = "";
        }

        Integer height = $this$toDomainModel.getHeight();
        // Missing height maps to 0, mirroring the weight default.
        int heightValue = height != null ? height.intValue() : 0;

        String heightType = $this$toDomainModel.getHeightType();
        heightType = heightType == null ? "cm" : heightType;
        Float goalWeight = $this$toDomainModel.getGoalWeight();
        float goalWeightValue = goalWeight != null ? goalWeight.floatValue() : 0.0F;

        String email = $this$toDomainModel.getEmail();
        UserImage userImage = $this$toDomainModel.getUserImage();
        String largeUrl;
        // Only the large image URL is kept; it stays null when no user image or no URL is present.
        if (userImage != null) {
            largeUrl = userImage.getLargeUrl();
        } else {
            largeUrl = null;
        }

        String language = $this$toDomainModel.getLanguage();
        String registrationDate = $this$toDomainModel.getRegistrationDate();
        String signedUpAt = $this$toDomainModel.getSignedUpAt();
        List<Integer> weeklyGoalWeekDays = $this$toDomainModel.getWeeklyGoalWeekDays();
        // A null week-day list falls back to q_2.u, cast through a raw List to fit List<Integer>.
        if (weeklyGoalWeekDays == null) {
            weeklyGoalWeekDays = (List)q_2.u;
        }

        // The fitness level goes to toActivityLevel exactly as received, with no null substitution
        // in this method.
        OnboardingActivityLevel level = OnboardingActivityLevelKt.toActivityLevel($this$toDomainModel.getFitnessLevel());
        String latestWorkoutDate = $this$toDomainModel.getLatestWorkoutDate();
        LocalDate latestDate;
        if (latestWorkoutDate != null) {
            // LocalDate.parse accepts only ISO-8601 yyyy-MM-dd text and throws
            // DateTimeParseException otherwise, which stops the whole profile mapping. A null date
            // simply gives a null LocalDate.
            latestDate = LocalDate.parse(latestWorkoutDate);
        } else {
            latestDate = null;
        }

        // totalWorkoutTime, latest3Workouts, completedWorkouts, workoutsCount, playbacks,
        // dateOfBirth, email, language and the registration strings are passed through unchanged
        // and may be null.
        return new UserProfileDomainModel(id, totalWorkoutTime, latest3Workouts, completedWorkouts, workoutsCount, playbacks, weightValue, weightType, firstName, lastName, gender, dateOfBirth, goalsText, heightValue, heightType, goalWeightValue, email, largeUrl, language, registrationDate, signedUpAt, weeklyGoalWeekDays, level, latestDate);
    }
}
