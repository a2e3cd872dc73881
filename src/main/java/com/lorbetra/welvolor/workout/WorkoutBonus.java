/*
 * Holds one finished playback record that Gson fills from JSON, where the key id maps to
 * playbackId, session_id to workoutId and completed_at to completedAt, while title and duration
 * map by field name. Getters and setters expose each field.
 */
package com.lorbetra.welvolor.workout;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class WorkoutBonus {

		@SerializedName("id")
		private long playbackId;
		@SerializedName("session_id")
		private long workoutId;
		@SerializedName("completed_at")
		private Date completedAt;
		private String title;
		private long duration;

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || getClass() != o.getClass()) return false;

			WorkoutBonus that = (WorkoutBonus) o;

			// Equality uses only workoutId and completedAt, so records that differ in playbackId,
			// title or duration still count as equal. hashCode mixes the same two fields, and both
			// methods must change together.
			if (workoutId != that.workoutId) return false;
			return completedAt != null ? completedAt.equals(that.completedAt) : that.completedAt == null;
		}

		public Date getDate() {
			return completedAt;
		}

		public long getDuration() {
			return duration;
		}

		/**
		 * Divides duration by 60 and rounds up: 61 gives 2, 60 gives 1 and 0 gives 0. Negative
		 * values round toward zero, so -61 gives -1.
		 */
		public long getDurationMin() { return (long) Math.ceil(duration / 60d); }

		public long getPlaybackId() {
			return playbackId;
		}

		public String getTitle() {
			return title;
		}

		public long getWorkoutId() {
			return workoutId;
		}

		@Override
		public int hashCode() {
			// Folds the 64-bit workoutId into an int by xoring its high and low halves, the same
			// way Long.hashCode does.
			int result = (int) (workoutId ^ (workoutId >>> 32));
			result = 31 * result + (completedAt != null ? completedAt.hashCode() : 0);
			return result;
		}

		public void setDate(Date date) {
			this.completedAt = date;
		}

		public void setDuration(long duration) {
			this.duration = duration;
		}

		public void setPlaybackId(long playbackId) {
			this.playbackId = playbackId;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setWorkoutId(long workoutId) {
			this.workoutId = workoutId;
		}

		@Override
		public String toString() {
			return "WorkoutBonus{" +
					"playbackId=" + playbackId +
					", workoutId=" + workoutId +
					", completedAt=" + completedAt +
					", title='" + title + '\'' +
					", duration=" + duration +
					'}';
		}

}
