/*
 * Describes one scheduled workout. Gson fills date from scheduled_for, workoutId from workout_id,
 * playbackId from playback_id and lastUpdateDate from updated_at, and the other fields map by name
 * or are set through setters. getCalendarDay and setCalendarDay convert between the stored Date
 * and a CalendarDay.
 */
package com.lorbetra.welvolor.workout;

import com.lorbetra.welvolor.model.util.CalendarDay;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class WorkoutSchedule {

	@SerializedName("scheduled_for")
	private Date date;
	private long id;
	private String title;
	private long duration;
	@SerializedName("workout_id")
	private long workoutId;
	@SerializedName("playback_id")
	private long playbackId = 0;
	@SerializedName("updated_at")
	private String lastUpdateDate = "";

	private long weekPosition;
	private String programTitle;
	private WorkoutStatus workoutStatus;

	/**
	 * With an explicit no-arg constructor, Gson builds instances through it, so the field
	 * initializers above take effect.
	 */
	public WorkoutSchedule() {}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		WorkoutSchedule that = (WorkoutSchedule) o;

		// Equality uses id, workoutId, playbackId and date only. Title, duration, weekPosition,
		// programTitle, workoutStatus and lastUpdateDate are ignored, and hashCode mixes the same
		// four fields.
		if (id != that.id) return false;
		if (workoutId != that.workoutId) return false;
		if (playbackId != that.playbackId) return false;
		return date != null ? date.equals(that.date) : that.date == null;
	}

	public CalendarDay getCalendarDay() {
		return CalendarDay.from(date);
	}

	public Date getDate() {
		return date;
	}

	public long getDuration() {
		return duration;
	}

	/**
	 * Rounds seconds up to whole minutes: 90 gives ceil(1.5) = 2 and 120 gives 2.
	 */
	public long getDurationMin() { return (long) Math.ceil(duration / 60d); }

	public long getId() {
		return id;
	}

	public String getLastUpdateDate() {
		return lastUpdateDate;
	}

	public long getPlaybackId() {
		return playbackId;
	}

	public String getProgramTitle() {
		return programTitle;
	}

	public String getTitle() {
		return title;
	}

	public long getWeekPosition() {
		return weekPosition;
	}

	public long getWorkoutId() {
		return workoutId;
	}

	public WorkoutStatus getWorkoutStatus() {
		return workoutStatus;
	}

	public boolean hasDuration() {
		// Zero counts as having a duration, and only negative values return false.
		return duration >= 0;
	}

	public boolean hasPlaybackId() {
		return playbackId != 0;
	}

	@Override
	public int hashCode() {
		int result = (int) (id ^ (id >>> 32));
		result = 31 * result + (int) (workoutId ^ (workoutId >>> 32));
		result = 31 * result + (date != null ? date.hashCode() : 0);
		result = 31 * result + (int) (playbackId ^ (playbackId >>> 32));
		return result;
	}

	public void setCalendarDay(CalendarDay calendarDay) {
		// Replaces date with the Date that calendarDay holds. A null calendarDay throws
		// NullPointerException.
		date = calendarDay.getDate();
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setPlaybackId(long playbackId) {
		this.playbackId = playbackId;
	}

	public void setProgramTitle(String programTitle) {
		this.programTitle = programTitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWeekPosition(long weekPosition) {
		this.weekPosition = weekPosition;
	}

	public void setWorkoutId(long workoutId) {
		this.workoutId = workoutId;
	}

	public void setWorkoutStatus(WorkoutStatus workoutStatus) {
		this.workoutStatus = workoutStatus;
	}

	@Override
	public String toString() {
		return "WorkoutSchedule{" +
				"id=" + id +
				", workoutId=" + workoutId +
				", date=" + date +
				", playbackId=" + playbackId +
				", title='" + title + '\'' +
				", duration=" + duration +
				'}';
	}

	/**
	 * These are the possible values of workoutStatus. A newly constructed instance holds null, not
	 * one of them.
	 */
	public enum WorkoutStatus {
		COMPLETED, AVAILABLE, LOCKED
	}

}
