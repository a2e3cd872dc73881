/*
 * Stores app settings, the signed-in user and pending playback records as key/value entries in the
 * default SharedPreferences. The user is spread over several keys: getUser assembles them into one
 * object and writeUser splits it back. The single-field setters read the whole user, change one
 * field and rewrite all of it. Each playback gets one key per field, with the playback id as a
 * suffix, and a shared string set lists which ids exist. The three playback methods do nothing, or
 * return nothing, unless the remote flag enable_playback_local_storage is on.
 */
package com.lorbetra.welvolor.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.analytics.multitracker.MultiTracker;
import com.lorbetra.welvolor.playback.net.requests.ReportPlayback.PlaybackObject;

import timber.log.Timber;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * An implementation of {@link Database} that uses {@link SharedPreferences} as a storage medium.
 */
public class SharedPreferenceDatabase implements Database {

	/**
	 * Default preferences for the given context; every read and write in this class goes through
	 * this one store.
	 */
	private final SharedPreferences prefs;


	public SharedPreferenceDatabase (Context context) {
		this.prefs = PreferenceManager.getDefaultSharedPreferences(context);

		// Builds a single debug line of every stored entry, for example two entries a=1 and b=x
		// give "Database={a='1', b='x'}".
		StringBuilder stringBuilder = new StringBuilder("Database={");
		List<String> keysToRecord = Arrays.asList(DatabaseConfiguration.LOG_ME);
		Map<String, ?> prefsMap = this.prefs.getAll();
		for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
			// Only keys listed in DatabaseConfiguration.LOG_ME are also sent to the tracker, with
			// the value as a string; all keys still go into the debug line.
			if (keysToRecord.contains(entry.getKey())) {
				Timber.d("Logging key %s", entry.getKey());
				MultiTracker.getInstance().setConfiguration("Database", entry.getKey(), String.valueOf(entry.getValue()));
			}
			// the app token is masked so it does not end up in the log
			Object loggedValue = "db_user_app_token".equals(entry.getKey()) ? "***" : entry.getValue();
			stringBuilder.append(entry.getKey()).append("='").append(loggedValue).append("', ");
		}
		// Strips the trailing ", " after the last entry; with no entries nothing was appended, so
		// the guard keeps the opening brace from being cut.
		if (prefsMap.size() > 0)
			stringBuilder.setLength(stringBuilder.length() - 2);
		Timber.d(stringBuilder.append("}").toString());
	}

	@Override
	public boolean isValueSet(String key) {
		return this.prefs.contains(key);
	}

	@Override
	public void setFlag(String key, boolean value) {
		this.prefs.edit().putBoolean(key, value).apply();
	}

	@Override
	public boolean getFlag(String key) {
		// A missing key reads as false, so callers cannot tell an unset flag from a stored false
		// without isValueSet.
		return this.prefs.getBoolean(key, false);
	}

	@Override
	public String getInviteCode() {
		return this.prefs.getString("referral_code", "");
	}

	@Override
	public void setInviteCode(String inviteCode) {
		this.prefs.edit().putString("referral_code", inviteCode).apply();
	}

	@Override
	public boolean hasInviteCode() {
		// An empty string counts as no code, the same as a missing key.
		String s = this.prefs.getString("referral_code", "");
		return !Objects.equals(s, "");
	}

	@Override
	public boolean hasValidUser() {
		// Id 0 is the default for a missing key, so a user only counts as valid once a non-zero id
		// has been written.
		return (this.prefs.getLong("db_user_id", 0) != 0);
	}


	@Override
	public DatabaseUser getUser () {
		Timber.d("Getting user from prefs.");
		DatabaseUser user = new DatabaseUser();
		user.setId(prefs.getLong("db_user_id", 0));
		user.setFirstName(prefs.getString("db_user_name", null));
		user.setLastName(prefs.getString("db_user_last_name", null));
		user.setPro(prefs.getBoolean("db_user_pro", false));
		user.setLanguage(prefs.getString("db_user_lang", null));
		user.setAppToken(prefs.getString("db_user_app_token", null));
		user.setFitConnectionActive(prefs.getBoolean("db_user_google_fit", false));
		user.setActiveProgram(prefs.getInt("db_user_active_program", -1));
		user.setCoachV2(prefs.getBoolean("db_user_is_coach_v2", false));

		// Dates are stored as epoch milliseconds, and writeUser stores -1 for an absent date, so
		// only positive values become a Date; otherwise the date stays unset.
		long milis = this.prefs.getLong("db_user_subscription_date", -1L);
		if (milis > 0) {
			Date date = new Date();
			date.setTime(milis);
			user.setProgramSubscriptionDate(date);
		}

		milis = this.prefs.getLong("db_user_termination_date", -1L);
		if (milis > 0) {
			Date date = new Date();
			date.setTime(milis);
			user.setProgramTerminationDate(date);
		}

		Timber.d("User from prefs is %s", user.toString());
		return user;
	}

	@Override
	public void setId (long id) {
		DatabaseUser user = this.getUser();
		user.setId(id);
		this.writeUser(user);
	}

	@Override
	public void setLastName (String lastName) {
		DatabaseUser user = this.getUser();
		user.setLastName(lastName);
		this.writeUser(user);
	}

	@Override
	public void setFirstName (String firstName) {
		DatabaseUser user = this.getUser();
		user.setFirstName(firstName);
		this.writeUser(user);
	}

	@Override
	public void setIsPro (boolean isPro) {
		DatabaseUser user = this.getUser();
		user.setPro(isPro);
		this.writeUser(user);
	}

	@Override
	public void setIsConnectedToGoogleFit (boolean isConnected) {
		DatabaseUser user = this.getUser();
		user.setFitConnectionActive(isConnected);
		this.writeUser(user);
	}

	@Override
	public void setToken (String token) {
		DatabaseUser user = this.getUser();
		user.setAppToken(token);
		this.writeUser(user);
	}

	@Override
	public void writeUser (DatabaseUser user) {
		Timber.d("Writing user to prefs: %s", user);
		this.prefs.edit()
				.putInt("db_user_active_program", user.getActiveProgram())
				.putLong("db_user_id", user.getId())
				.putLong("db_user_subscription_date", user.getProgramSubscriptionDate() != null ? user.getProgramSubscriptionDate().getTime() : -1L)
				.putLong("db_user_termination_date", user.getProgramTerminationDate() != null ? user.getProgramTerminationDate().getTime() : -1L)
				.putString("db_user_name", user.getFirstName())
				.putString("db_user_last_name", user.getLastName())
				.putString("db_user_lang", user.getLanguage())
				.putString("db_user_app_token", user.getAppToken())
				.putBoolean("db_user_is_coach_v2", user.isCoachV2())
				.putBoolean("db_user_pro", user.isPro())
				.putBoolean("db_user_google_fit", user.isFitConnectionActive())
				.apply();
	}

	@Override
	public void writeUserNoToken (DatabaseUser user) {
		Timber.d("Writing user to prefs: %s", user);
		this.prefs.edit()
				.putLong("db_user_id", user.getId())
				.putString("db_user_name", user.getFirstName())
				.putString("db_user_last_name", user.getLastName())
				.putString("db_user_lang", user.getLanguage())
				.putBoolean("db_user_google_fit", user.isFitConnectionActive())
				.apply();
	}

	@Override
	public void dispose () {
		// Removes every key in the store, not only the user keys, and uses commit, which writes
		// synchronously before returning.
		this.prefs.edit().clear().commit();
	}

	@Override
	public void setValue(String key, Object value) {
		SharedPreferences.Editor edit = null;
		if (value instanceof String) {
			edit = this.prefs.edit().putString(key, (String) value);
		} else if (value instanceof Integer) {
			edit = this.prefs.edit().putInt(key, (int) value);
		} else if (value instanceof Long) {
			edit = this.prefs.edit().putLong(key, (long) value);
		} else if (value instanceof Boolean) {
			edit = this.prefs.edit().putBoolean(key, (boolean) value);
		} else if (value instanceof Float) {
			edit = this.prefs.edit().putFloat(key, (float) value);
		} else {
			return;
		}
		edit.apply();
	}

	@Override
	public <X> X getValue(String key) {
		// Unchecked cast of the raw stored object; a missing key gives null, and asking for the
		// wrong type fails only where the caller uses the result.
		return (X)this.prefs.getAll().get(key);
	}

	@Override
	public PlaybackObject[] getPlaybacks() {
		if (!App.getRemoteConfiguration().getBoolean("enable_playback_local_storage")) {
			return new PlaybackObject[0];
		}
		Timber.d("getPlaybacks()");
		 // A set, so playbacks that compare equal are returned only once.
		 Set<PlaybackObject> set = new HashSet<>();
		Set<String> setOfIds = this.prefs.getStringSet("playback_id_set", new HashSet<>());
		for (String id : setOfIds) {
			PlaybackObject playback = new PlaybackObject();
			playback.setPlaybackId(Long.parseLong(id));
			playback.setWorkoutScheduleId(this.prefs.getLong("playback_workout_schedule_id_" + id, 0));
			// Progress is stored as a whole number of hundredths; for example savePlayback turns
			// 0.456 into Math.round(45.6) = 46, which reads back here as 0.46.
			playback.setProgress(0.01 * this.prefs.getLong("playback_progress_" + id, 0));
			playback.setCreatedAt(new Date(this.prefs.getLong("playback_timestamp_" + id, 0)));
			playback.setCompleted(this.prefs.getBoolean("playback_completed_" + id, false));
			playback.setSessionType(this.prefs.getString("playback_session_type_" + id, ""));
			playback.setBonusWorkout(this.prefs.getBoolean("playback_is_bonus_" + id, false));
			playback.setFeeling(this.prefs.getString("playback_feeling_" + id, ""));
			playback.setDiary(this.prefs.getString("playback_diary_" + id, ""));
			playback.setWorkoutCategory(this.prefs.getString("playback_category_" + id, ""));

			// A missing workout id reads as -1, and the check below drops any entry whose workout
			// id is not positive.
			playback.setWorkoutId(this.prefs.getLong("playback_workout_id_" + id, -1));
			playback.setProgramWorkout(this.prefs.getBoolean("playback_is_program_" + id, false));


			if (playback.getWorkoutId() > 0) {
				set.add(playback);
				Timber.d("Playback %s: %s", id, playback);
			}
		}
		return set.toArray(new PlaybackObject[set.size()]);
	}

	@Override
	public void savePlayback(long playbackId, PlaybackObject playback) {
		if (!App.getRemoteConfiguration().getBoolean("enable_playback_local_storage")) {
			return;
		}
		Timber.d("savePlayback(id=%d, playback=%s)", playbackId, playback);
		String id = String.valueOf(playbackId);
		// The id set lists which suffixes are live; savePlayback and deletePlayback both rewrite
		// it in the same editor as their per-id keys.
		Set<String> setOfIds = this.prefs.getStringSet("playback_id_set", new HashSet<>());
		setOfIds.add(id);
		this.prefs.edit()
				.putStringSet("playback_id_set", setOfIds)
				.putLong("playback_workout_schedule_id_" + id, playback.getWorkoutScheduleId())
				.putLong("playback_progress_" + id, Math.round(100 * playback.getProgress()))
				.putLong("playback_timestamp_" + id, (new Date()).getTime())
				.putLong("playback_workout_id_" + id, playback.getWorkoutId())
				.putBoolean("playback_completed_" + id, playback.isCompleted())
				.putBoolean("playback_is_bonus_" + id, playback.isBonusWorkout())
				.putBoolean("playback_is_program_" + id, playback.isProgramWorkout())
				.putString("playback_session_type_" + id, playback.getSessionType())
				.putString("playback_feeling_" + id, playback.getFeeling())
				.putString("playback_diary_" + id, playback.getDiary())
				.putString("playback_category_" + id, playback.getWorkoutCategory())
				.apply();
	}

	@Override
	public void deletePlayback(long playbackId) {
		if (!App.getRemoteConfiguration().getBoolean("enable_playback_local_storage")) {
			return;
		}
		Timber.d("deletePlayback(id=%d)", playbackId);
		String id = String.valueOf(playbackId);
		Set<String> setOfIds = this.prefs.getStringSet("playback_id_set", new HashSet<>());
		setOfIds.remove(id);
		this.prefs.edit()
				.putStringSet("playback_id_set", setOfIds)
				.remove("playback_workout_schedule_id_" + id)
				.remove("playback_completed_" + id)
				.remove("playback_timestamp_" + id)
				.remove("playback_progress_" + id)
				.remove("playback_session_type_" + id)
				.remove("playback_is_bonus_" + id)
				.remove("playback_feeling_" + id)
				.remove("playback_diary_" + id)
				.remove("playback_category_" + id)
				.remove("playback_workout_id_" + id)
				.remove("playback_is_program_" + id)
				.apply();
	}

}
