/*
 * Maps GraphQL fragment objects from the Apollo layer, and daily tracking data, into UI entities
 * for the Today screen. Each mapper reads nullable fragment fields and replaces missing values
 * with empty strings, zero, false or an empty list; the challenge image url is an exception and
 * can stay null. Numeric ids arrive as strings and are parsed with Long.parseLong, which throws
 * NumberFormatException on non-numeric text. The challenge mapper calls the workout mapper for its
 * featured workout, and both workout mappers call getTrailer, which decodes the trailer JSON with
 * the Gson passed in by the caller.
 */
package com.lorbetra.welvolor.ui.home.today.entities;

import com.welvolor.lorbetra.apolloqraphql.fragment.ChallengeCollectionFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.DayPartAction;
import com.welvolor.lorbetra.apolloqraphql.fragment.QuizFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.QuizOptionFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.RecipeFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.SmallCollectionFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.SongFragment;
import com.welvolor.lorbetra.apolloqraphql.fragment.WorkoutFragment;
import com.lorbetra.welvolor.models.DayActionDomainModel;
import com.lorbetra.welvolor.ui.collectiondetail.CollectionDetailNetworkEntity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UiMapperKt {

    /**
     * Builds a health tip from a day-part action. The id and the parent id come from the same
     * field but use different defaults, so a missing id gives id 0 and parent id -1. Text fields
     * default to empty strings, and the domain model gets both flags false, an empty string and
     * null for its last argument.
     */
    public static final HealthTipEntity toUiEntity(DayPartAction action) {
        long id = ((action.id != null) ? Long.parseLong(action.id) : 0L);
        String title = (action.title != null) ? action.title : "";

        long parentId = Long.parseLong((action.id != null) ? action.id : "-1");
        String subtitle = (action.subtitle != null) ? action.subtitle : "";

        String reason = (action.reason != null) ? action.reason : "";
        String goal = (action.goal != null) ? action.goal : "";
        String tips = (action.tips != null) ? action.tips : "";
        String image = (action.image != null) ? action.image : "";

        DayActionDomainModel model = new DayActionDomainModel(title, subtitle, reason, parentId, goal, image, tips, false, false, "", null);

        return new HealthTipEntity(id, "", false, model);
    }

    /**
     * Turns a quiz fragment into a quiz entity and keeps the option order given by the fragment.
     */
    public static final QuizEntity toUiEntity(QuizFragment fragment) {
        List<QuizOption> quizOptions;
        String type = (fragment.resourceType != null) ? fragment.resourceType : "";
        String question = (fragment.question != null) ? fragment.question : "";
        String explanation = (fragment.explanation != null) ? fragment.explanation : "";
        String picture = (fragment.picture != null) ? fragment.picture : "";
        // The explanation picture falls back to the question picture, then to an empty string.
        String explanationPic = (fragment.explanationPicture != null) ? fragment.explanationPicture : (fragment.picture != null) ? fragment.picture : "";

        long id = (fragment.id != null) ? Long.parseLong(fragment.id) : 0L;

        if ((fragment.quizOptions != null)) {
            Iterable<QuizFragment.QuizOption> options = fragment.quizOptions;
            // collectionSizeOrDefault presizes the list to the option count when the Iterable is a
            // Collection, and to 10 otherwise.
            ArrayList<QuizOption> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
            for (QuizFragment.QuizOption it : options) {
                long opId = ((it.fragments.quizOptionFragment.id != null) ? Long.parseLong(it.fragments.quizOptionFragment.id) : 0L);
                QuizOptionFragment optionFragment = it.fragments.quizOptionFragment;
                boolean opIsCorrect = (optionFragment.correct != null) ? optionFragment.correct.booleanValue() : false;
                String opName = (optionFragment.name != null) ? optionFragment.name : "";
                // Each option in the list is built with a false last flag, and a missing correct
                // flag counts as false here.
                destination.add(new QuizOption(opId, opName, opIsCorrect, false));
            }
            quizOptions = destination;
        } else {

            quizOptions = CollectionsKt.emptyList();
        }


        // selectedOption stays null unless the selected option, its fragments holder and its
        // option fragment are all present.
        QuizOption selectedOption = null;
        QuizFragment.SelectedOption option = fragment.selectedOption;
        if ((option != null) && (option.fragments != null)
                && (option.fragments.quizOptionFragment != null)) {
            QuizOptionFragment optionFragment = option.fragments.quizOptionFragment;
            long selectedId = (optionFragment.id != null) ? Long.parseLong(optionFragment.id) : 0L;

            // The selected option keeps only its id and correctness. Its name is left empty, and a
            // missing correct flag counts as true, unlike in the options list above.
            String selectedName = "";

            boolean selectedIsCorrect = (optionFragment.correct != null) ? optionFragment.correct.booleanValue() : true;

            selectedOption = new QuizOption(selectedId, selectedName, selectedIsCorrect, false);
        }


        return new QuizEntity(id, type, question, explanation, quizOptions, selectedOption, picture, explanationPic);
    }

    /**
     * Maps a recipe. isUserLearning is not read from the fragment but passed through from the
     * caller. Missing kcal and duration become 0, and a missing difficulty is resolved by
     * Difficulty.of on an empty string.
     */
    public static final RecipeUiEntity toUiEntity(RecipeFragment fragment, boolean isUserLearning) {

        long id = (fragment.id != null) ? Long.parseLong(fragment.id) : 0L;

        String title = (fragment.title != null) ? fragment.title : "";
        String description = (fragment.description != null) ? fragment.description : "";
        String image = (fragment.horizontalPicture != null) ? fragment.horizontalPicture : "";
        boolean isContentFree = (fragment.free != null) ? fragment.free.booleanValue() : false;

        boolean listed = (fragment.listed != null) ? fragment.listed.booleanValue() : false;
        int calories = ((fragment.kcal != null) ? fragment.kcal : Integer.valueOf(0)).intValue();
        int duration = ((fragment.duration != null) ? fragment.duration : Integer.valueOf(0)).intValue();

        Difficulty difficulty = Difficulty.Companion.of((fragment.difficulty != null) ? fragment.difficulty : "");

        return new RecipeUiEntity(id, title, description, image, isContentFree, isUserLearning, listed, calories, duration, difficulty);
    }

    /**
     * Maps a single song. resourceType is used twice: once converted by TypeSongs.of and once kept
     * as the raw string, empty when missing. Duration defaults to 0, and isUserLearning comes from
     * the caller.
     */
    public static final SongSingleEntity toUiEntity(SongFragment fragment, boolean isUserLearning) {
        long id = (fragment.id != null) ? Long.parseLong(fragment.id) : 0L;
        TypeSongs type = TypeSongs.Companion.of((fragment.resourceType != null) ? fragment.resourceType : "");

        String resourceType = (fragment.resourceType != null) ? fragment.resourceType : "";
        String squaredPicture = (fragment.squaredPicture != null) ? fragment.squaredPicture : "";
        String title = (fragment.title != null) ? fragment.title : "";
        String description = (fragment.description != null) ? fragment.description : "";

        boolean isContentFree = (fragment.free != null) ? fragment.free.booleanValue() : false;
        int durationSeconds = ((fragment.duration != null) ? fragment.duration : Integer.valueOf(0)).intValue();
        boolean isListed = (fragment.listed != null) ? fragment.listed.booleanValue() : false;


        return new SongSingleEntity(id, type, resourceType, squaredPicture, title, description, isContentFree, durationSeconds, isUserLearning, isListed);
    }

    /**
     * Maps a challenge collection and picks one workout to feature. On day 1 the first workout
     * whose free flag is TRUE is used. On other days, or when no workout is free, the workout at
     * the current-day index is used. The featured workout is null when that index holds no
     * workout.
     */
    public static final WorkoutChallengeUiEntity toUiEntity(ChallengeCollectionFragment fragment, Gson gson, boolean isRelevantDate, boolean isPremium) {
        int currentDay = ((fragment.userChallengeCurrentDay != null) ? fragment.userChallengeCurrentDay : Integer.valueOf(0)).intValue();
        // Day numbers are 1-based, so day 3 maps to index 2, while day 0 or a missing day clamps
        // to index 0.
        int currentDayItemIndex = Math.max(0, currentDay - 1);

        // When the index is past the end of the list it steps back once more, so day 5 with 4
        // workouts gives index 4, then 3, which is the last workout. It steps back only once: day
        // 7 with 4 workouts gives 5, and getOrNull below then yields null.
        boolean isCompletedWorkoutAvailable = (currentDayItemIndex < ((fragment.workouts != null) ? fragment.workouts.size() : 0));

        if (!isCompletedWorkoutAvailable) {
            currentDayItemIndex = Math.max(0, currentDayItemIndex - 1);
        }


        WorkoutUiEntity latestOrTemplateWorkout = null;


        if (currentDay == 1) {
            // On the first day the first free workout is shown, if there is one
            List<ChallengeCollectionFragment.Workout1> workouts = fragment.workouts;

            if (workouts != null) {
                ChallengeCollectionFragment.Workout1 firstFreeWorkout = null;
                for (ChallengeCollectionFragment.Workout1 candidate : workouts) {
                    // Intrinsics.areEqual treats a null free flag as not free.
                    if (Intrinsics.areEqual(candidate.fragments.workoutFragment.free, Boolean.TRUE)) {
                        firstFreeWorkout = candidate;
                        break;
                    }
                }
                if (firstFreeWorkout != null && firstFreeWorkout.fragments != null
                        && firstFreeWorkout.fragments.workoutFragment != null) {
                    latestOrTemplateWorkout = toUiEntity(firstFreeWorkout.fragments.workoutFragment, gson, isPremium);
                }
            }
        }

        // This branch is also reached on day 1 when no free workout was found, which falls back to
        // index 0.
        if (latestOrTemplateWorkout == null) {
            List<ChallengeCollectionFragment.Workout1> workouts = fragment.workouts;
            ChallengeCollectionFragment.Workout1 currentDayWorkout = (workouts != null)
                    ? CollectionsKt.getOrNull(workouts, currentDayItemIndex) : null;
            if (currentDayWorkout != null && currentDayWorkout.fragments != null && currentDayWorkout.fragments.workoutFragment != null) {
                latestOrTemplateWorkout = toUiEntity(currentDayWorkout.fragments.workoutFragment, gson, isPremium);
            }
        }


        long collectionId = (fragment.id != null) ? Long.parseLong(fragment.id) : 0L;

        String name = (fragment.title != null) ? fragment.title : "";
        String description = (fragment.description != null) ? fragment.description : "";
        ChallengeCollectionFragment.Image image = fragment.image;
        String imageUrl;
        // Prefers the square image, then the thumb. There is no empty-string default here, so
        // imageUrl can be null.
        if ((image == null) || (imageUrl = image.square) == null) {
            imageUrl = (image != null) ? image.thumb : null;
        }

        int workoutsCount = ((fragment.workoutsCount != null) ? fragment.workoutsCount : Integer.valueOf(0)).intValue();
        // The raw id string, empty when missing, is passed alongside the parsed collectionId.
        String activityIdWhereIllBeShows = (fragment.id != null) ? fragment.id : "";

        // A missing completed flag counts as false, and isRelevantDate and the chosen workout are
        // passed through unchanged.
        return new WorkoutChallengeUiEntity(collectionId, name, description, imageUrl, currentDay, activityIdWhereIllBeShows, ((fragment.userChallengeCompleted != null) ? fragment.userChallengeCompleted : Boolean.valueOf(false)).booleanValue(), latestOrTemplateWorkout, workoutsCount, isRelevantDate);


    }

    /**
     * Maps a workout. isPremium comes from the caller, and the image prefers portrait, then thumb,
     * then an empty string.
     */
    public static final WorkoutUiEntity toUiEntity(WorkoutFragment fragment, Gson gson, boolean isPremium) {

        long id = (fragment.id != null) ? Long.parseLong(fragment.id) : 0L;
        String name = (fragment.title != null) ? fragment.title : "";
        Intensity intensity = Intensity.Companion
                .of(((fragment.intensity != null) ? fragment.intensity : Integer.valueOf(0)).intValue());
        String description = (fragment.description != null) ? fragment.description : "";
        int durationMinutes = ((fragment.duration != null) ? fragment.duration : Integer.valueOf(0)).intValue();

        boolean isContentFree = (fragment.free != null) ? fragment.free.booleanValue() : false;
        boolean isListed = (fragment.listed != null) ? fragment.listed.booleanValue() : false;
        String imageUrl;
        WorkoutFragment.Image image = fragment.image;
        if ((image == null) || (imageUrl = image.portrait) == null) {
            String thumb;
            if (image != null) {
                thumb = image.thumb;
            } else {
                thumb = null;
            }
            imageUrl = (thumb != null) ? thumb : "";
        }
        // Only the portrait trailer JSON is read, and a missing trailer yields an empty trailer
        // url through getTrailer.
        String trailerUrl = getTrailer(gson, (fragment.trailer != null) ? fragment.trailer.portrait : null);

        boolean isCompleted = (fragment.completed != null) ? fragment.completed.booleanValue() : false;

        return new WorkoutUiEntity(id, name, description, durationMinutes, intensity, isContentFree, isPremium, isListed, imageUrl, trailerUrl, isCompleted);
    }

    /**
     * Same mapping as toUiEntity for a workout, except that the image order is square, then
     * portrait, then thumb, then an empty string.
     */
    public static final WorkoutUiEntity toCollectionWorkoutUiEntity(WorkoutFragment fragment, Gson gson, boolean isPremium) {
        long id = (fragment.id != null) ? Long.parseLong(fragment.id) : 0L;
        String name = (fragment.title != null) ? fragment.title : "";
        Intensity intensity = Intensity.Companion
                .of(((fragment.intensity != null) ? fragment.intensity : Integer.valueOf(0)).intValue());
        String description = (fragment.description != null) ? fragment.description : "";
        int durationMinutes = ((fragment.duration != null) ? fragment.duration : Integer.valueOf(0)).intValue();

        boolean isContentFree = (fragment.free != null) ? fragment.free.booleanValue() : false;

        boolean isListed = (fragment.listed != null) ? fragment.listed.booleanValue() : false;

        String image;
        WorkoutFragment.Image fragmentImage = fragment.image;
        if ((fragmentImage == null) || (image = fragmentImage.square) == null) {
            if (fragmentImage != null) {
                image = fragmentImage.portrait;
            } else {
                image = null;
            }
            if (image == null) {
                String thumb = (fragmentImage != null) ? fragmentImage.thumb : null;
                image = (thumb != null) ? thumb : "";
            }
        }
        String imageUrl = image;


        String trailerUrl = getTrailer(gson, (fragment.trailer != null) ? fragment.trailer.portrait : null);


        boolean isCompleted = (fragment.completed != null) ? fragment.completed.booleanValue() : false;
        return new WorkoutUiEntity(id, name, description, durationMinutes, intensity, isContentFree, isPremium, isListed, imageUrl, trailerUrl, isCompleted);

    }

    // Picks the best available portrait trailer url: high quality 2, then high quality, then the plain url
    private static final String getTrailer(Gson gson, String trailer) {
        // Starts as an empty string, which is returned when the input is null or blank, or when
        // all three urls are null or blank.
        String tmpResult = "";
        if (!((trailer == null) || StringsKt.isBlank(trailer))) {
            // Gson parses the JSON text into a Portrait, and malformed JSON makes fromJson throw
            // JsonSyntaxException.
            CollectionDetailNetworkEntity.WorkoutListItem.Trailer.Portrait portrait = gson.fromJson(trailer,
                    CollectionDetailNetworkEntity.WorkoutListItem.Trailer.Portrait.class);
            String highQuality2Url = portrait.getHighQuality2Url();
            // Blank counts as missing, so a url made only of spaces is skipped in favour of the
            // next one.
            if (!((highQuality2Url == null) || StringsKt.isBlank(highQuality2Url))) {
                tmpResult = portrait.getHighQuality2Url();
            } else {
                String highQualityUrl = portrait.getHighQualityUrl();
                if (!((highQualityUrl == null) || StringsKt.isBlank(highQualityUrl))) {
                    tmpResult = portrait.getHighQualityUrl();
                } else {
                    String url = portrait.getUrl();
                    if ((url == null) || StringsKt.isBlank(url)) {
                        return tmpResult;
                    }
                    tmpResult = portrait.getUrl();
                }
            }
        }
        return tmpResult;
    }

    /**
     * The step percent is current steps over goal times 100, computed in float, truncated to int
     * and capped at 100. For example, 7500 of 10000 steps gives 75, and 12000 of 10000 gives 100.
     * The id is fixed at 1.
     */
    public static final TrackerStepUiEntity toTrackerStepUiEntity(TrackDailyData data) {
        return new TrackerStepUiEntity(1L,
                data.getGoalStepCount(),
                data.getCurrentDayStepCount(),
                Math.min(100, (int) ((float) data.getCurrentDayStepCount() / data.getGoalStepCount() * 100)));
    }

    /**
     * Water progress clamps the current value to the goal before scaling, which caps it at 100,
     * and integer division truncates. For example, 1500 of 2000 gives 75, 1000 of 3000 gives 33,
     * and 2500 of 2000 gives 100. When the goal in millis is 0 the percent is 0. The id is fixed
     * at 1.
     */
    public static final TrackerWaterUiEntity toTrackerWaterUiEntity(TrackDailyData data) {
        return new TrackerWaterUiEntity(1L,
                data.getGoalWaterValue().getTypedValue(),

                data.getCurrentWaterValue().getTypedValue(),

                (data.getGoalWaterValue().getGoalValueInMillis() == 0) ? 0 : (Math.min(data.getCurrentWaterValue().getTypedValue(), data.getGoalWaterValue().getTypedValue()) * 100 / data.getGoalWaterValue().getTypedValue()));
    }

    /**
     * Wraps recipes in a set with a fresh random UUID, so two calls with the same list get
     * different ids. The time slot is the resource id of the current day part reported by
     * DayPartType.
     */
    public static final RecipeSetUiEntity toRecipeSet(List<RecipeUiEntity> list) {
        String uuid = UUID.randomUUID().toString();
        int typeTime = DayPartType.Companion.getCurrentDayPart().getResId();

        return new RecipeSetUiEntity(uuid, typeTime, list);
    }

    /**
     * Same as toRecipeSet, but for workouts.
     */
    public static final WorkoutSetUiEntity toWorkoutSet(List<WorkoutUiEntity> list) {
        String uuid = UUID.randomUUID().toString();
        int typeTime = DayPartType.Companion.getCurrentDayPart().getResId();

        return new WorkoutSetUiEntity(uuid, typeTime, list);
    }

    /**
     * Maps a small collection to a song collection. The image prefers square, then landscape, then
     * an empty string, and the resource type string fills both the second and third constructor
     * arguments.
     */
    public static final SongCollectionUiEntity toSongsCollections(SmallCollectionFragment fragment) {
        long id = (fragment.id != null) ? Long.parseLong(fragment.id) : 0L;
        String name = (fragment.title != null) ? fragment.title : "";
        String description = (fragment.description != null) ? fragment.description : "";
        String image;
        String uri = null;
        SmallCollectionFragment.Image fragmentImage = fragment.image;
        if ((fragmentImage == null) || (image = fragmentImage.square) == null) {
            if (fragmentImage != null) {
                uri = fragmentImage.landscape;
            }
            image = uri;
            if (image == null) {
                image = "";
            }
        }
        String imageUrl = image;
        String resourceType = (fragment.resourceType != null) ? fragment.resourceType : "";
        boolean listed = (fragment.listed != null) ? fragment.listed.booleanValue() : false;


        return new SongCollectionUiEntity(id, resourceType
                , resourceType, imageUrl, name, description, listed);
    }

    /**
     * Maps the same fragment type to a workout collection, with the same image fallback as
     * toSongsCollections plus a workout count that defaults to 0.
     */
    public static final WorkoutCollectionUiEntity toWorkoutCollections(SmallCollectionFragment fragment) {
        long id = (fragment.id != null) ? Long.parseLong(fragment.id) : 0L;
        String name = (fragment.title != null) ? fragment.title : "";
        String description = (fragment.description != null) ? fragment.description : "";
        String image;
        String uri = null;
        SmallCollectionFragment.Image fragmentImage = fragment.image;
        if ((fragmentImage == null) || (image = fragmentImage.square) == null) {
            if (fragmentImage != null) {
                uri = fragmentImage.landscape;
            }
            image = uri;
            if (image == null) {
                image = "";
            }
        }
        String imageUrl = image;

        int workoutsCount = ((fragment.workoutsCount != null) ? fragment.workoutsCount : Integer.valueOf(0)).intValue();

        String resourceType = (fragment.resourceType != null) ? fragment.resourceType : "";
        boolean listed = (fragment.listed != null) ? fragment.listed.booleanValue() : false;

        return new WorkoutCollectionUiEntity(id, name, description, imageUrl, workoutsCount, resourceType, listed);
    }
}
