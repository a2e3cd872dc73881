/*
 * Converts profile domain data into what the profile screens show. Category enums become string
 * resource ids or analytics screen names, per-category totals become float lists, and calendar and
 * session-history models become their UI models. The resource and name mappers start from a
 * fallback (-1 or an empty string) and overwrite it only for the categories their switch covers.
 * Session history is flattened by mapping each song and each workout through the matching
 * toUIModel overload and joining the results into one list.
 */
package com.lorbetra.welvolor.ui.home.profile.model;

import com.lorbetra.welvolor.R;
import com.lorbetra.welvolor.core.models.ContentTypeKtKt;
import com.lorbetra.welvolor.profile.apiclient.model.ActivityTimeDomainModel;
import com.lorbetra.welvolor.profile.apiclient.model.Image;
import com.lorbetra.welvolor.profile.apiclient.model.ProfileCalendarDomainModel;
import com.lorbetra.welvolor.profile.apiclient.model.SessionHistoryDomainModel;
import com.lorbetra.welvolor.profile.apiclient.model.SmallWorkout;
import com.lorbetra.welvolor.profile.apiclient.model.Song;
import com.lorbetra.welvolor.profile.apiclient.model.TotalSessionDomainModel;
import com.lorbetra.welvolor.newprofile.sessionHistoryDetails.SessionHistoryDomainUIModel;
import com.lorbetra.welvolor.newprofile.sessionHistoryDetails.SessionHistoryUIModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class MappersKt {
	/**
	 * Returns -1 for any category the switch does not list.
	 */
	public static final int toCalendarStringId(Category category) {
		Intrinsics.checkNotNullParameter(category, "<this>");
		int calendarStringId = -1;
		switch (category) {
			case ALL:
				calendarStringId = R.string.a_profile_calendars_AllActivities;
				break;

			case EXERCISE:
				calendarStringId = R.string.a_profile_calendars_exercise;
				break;

			case SLEEP:
				calendarStringId = R.string.a_profile_calendars_SleepMusicAndMeditation;
				break;

			case MUSIC:
				calendarStringId = R.string.a_profile_calendars_MusicForFocus;
				break;

			case MEDITATION:
				calendarStringId = R.string.a_profile_calendars_Meditation;
				break;
		}
		return calendarStringId;
	}

	/**
	 * ALL has no case here, so toHistoryStringId(ALL) returns -1, while toCalendarStringId(ALL)
	 * returns a real id.
	 */
	public static final int toHistoryStringId(Category category) {
		Intrinsics.checkNotNullParameter(category, "<this>");
		int calendarStringId = -1;
		switch (category) {
			case EXERCISE:
				calendarStringId = R.string.a_profile_activity_ExerciseHistory;
				break;

			case SLEEP:
				calendarStringId = R.string.a_profile_activity_SleepMeditationHistory;
				break;

			case MUSIC:
				calendarStringId = R.string.a_profile_activity_MusicFocusHistory;
				break;

			case MEDITATION:
				calendarStringId = R.string.a_profile_activity_MeditationHistory;
				break;
		}
		return calendarStringId;
	}

	/**
	 * The positions are fixed: index 0 is exercise, 1 is sleep, 2 is music and 3 is meditation.
	 * Each value is cast to float, so a total of 90 becomes 90.0f.
	 */
	public static final List<Float> toList(ActivityTimeDomainModel activityTimeDomainModel) {
		Intrinsics.checkNotNullParameter(activityTimeDomainModel, "<this>");
		return CollectionsKt.listOf(new Float[]{Float.valueOf((float) activityTimeDomainModel.getExercise()), Float.valueOf((float) activityTimeDomainModel.getSleep()), Float.valueOf((float) activityTimeDomainModel.getMusic()), Float.valueOf((float) activityTimeDomainModel.getMeditation())});
	}

	/**
	 * Uses the same positional order as the activity-time overload, so the two lists can be read
	 * side by side by index.
	 */
	public static final List<Float> toList(TotalSessionDomainModel totalSessionDomainModel) {
		Intrinsics.checkNotNullParameter(totalSessionDomainModel, "<this>");
		return CollectionsKt.listOf(new Float[]{Float.valueOf((float) totalSessionDomainModel.getExercise()), Float.valueOf((float) totalSessionDomainModel.getSleep()), Float.valueOf((float) totalSessionDomainModel.getMusic()), Float.valueOf((float) totalSessionDomainModel.getMeditation())});
	}

	/**
	 * Yields the empty string for a category with no case; every listed category gets a fixed
	 * event name.
	 */
	public static final String toSnowPlowScreenName(Category category) {
		Intrinsics.checkNotNullParameter(category, "<this>");
		String snowplowScreenName = "";
		switch (category) {
			case EXERCISE:
				snowplowScreenName = "workoutHistory";
				break;

			case MUSIC:
				snowplowScreenName = "musicHistory";
				break;

			case MEDITATION:
				snowplowScreenName = "meditationHistory";
				break;

			case SLEEP:
				snowplowScreenName = "SleepHistory";
				break;

			case ALL:
				snowplowScreenName = "allHistory";
				break;
		}
		return snowplowScreenName;
	}

	public static final ProfileCalendarUiModel toUIModel(ProfileCalendarDomainModel profileCalendarDomainModel) {
		Intrinsics.checkNotNullParameter(profileCalendarDomainModel, "<this>");
		// The raw category from the domain model is first resolved to a Category and then to a
		// calendar string id; the dates and streak count pass through unchanged.
		return new ProfileCalendarUiModel(toCalendarStringId(Category.Companion.getCategory(profileCalendarDomainModel.getCategory())), profileCalendarDomainModel.getCalendarDates(), profileCalendarDomainModel.getStreakNumber());
	}

	public static final SessionHistoryDomainUIModel toUIModel(SessionHistoryDomainModel sessionHistoryDomainModel) {
		Intrinsics.checkNotNullParameter(sessionHistoryDomainModel, "<this>");
		// Songs are added before workouts and no sorting is done, so in the result every song
		// precedes every workout.
		Collection items = new ArrayList();
		List<Song> songs = sessionHistoryDomainModel.getSongs();
		// Pre-sized to the song count, since collectionSizeOrDefault returns a collection's size
		// and falls back to 10 only for non-collections.
		Collection songItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(songs, 10));

		for (Song song : songs) {
			songItems.add(toUIModel(song));
		}
		items.addAll(songItems);
		List<SmallWorkout> workouts = sessionHistoryDomainModel.getWorkouts();
		Collection workoutItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(workouts, 10));

		for (SmallWorkout workout : workouts) {
			workoutItems.add(toUIModel(workout));
		}

		items.addAll(workoutItems);
		return new SessionHistoryDomainUIModel((List) items);
	}

	public static final SessionHistoryUIModel toUIModel(SmallWorkout smallWorkout) {
		Intrinsics.checkNotNullParameter(smallWorkout, "<this>");
		// The id string must be numeric, because Long.parseLong throws NumberFormatException for
		// anything else, such as an empty id.
		long id = Long.parseLong(smallWorkout.getId());
		String resourceType = smallWorkout.getResourceType();
		Intrinsics.checkNotNullExpressionValue(Locale.getDefault(), "getDefault()");
		// toLowerCase() with no argument already uses the default locale, so the
		// Locale.getDefault() check above does not change the result; "Workout" becomes "workout"
		// before the content type is resolved.
		String lowerCaseType = resourceType.toLowerCase();
		Intrinsics.checkNotNullExpressionValue(lowerCaseType, "this as java.lang.String).toLowerCase(locale)");
		Image image = smallWorkout.getImage();
		// The thumbnail is read only when the workout has an image.
		return new SessionHistoryUIModel(id, ContentTypeKtKt.resolveContentType(lowerCaseType), smallWorkout.getDuration(), smallWorkout.getTitle(), smallWorkout.getDescription(), String.valueOf(image != null ? image.getThumb() : null), smallWorkout.getListed(), smallWorkout.getFree());
	}

	public static final SessionHistoryUIModel toUIModel(Song song) {
		Intrinsics.checkNotNullParameter(song, "<this>");
		// Same numeric-id rule and lower-casing as the workout overload; the song's picture is
		// passed directly in the image position.
		long id = Long.parseLong(song.getId());
		String resourceType = song.getResourceType();
		Intrinsics.checkNotNullExpressionValue(Locale.getDefault(), "getDefault()");
		String lowerCaseType = resourceType.toLowerCase();
		Intrinsics.checkNotNullExpressionValue(lowerCaseType, "this as java.lang.String).toLowerCase(locale)");
		return new SessionHistoryUIModel(id, ContentTypeKtKt.resolveContentType(lowerCaseType), song.getDuration(), song.getTitle(), song.getDescription(), song.getPicture(), song.getListed(), song.getFree());
	}
}
