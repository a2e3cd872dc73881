/*
 * Keeps one MediaPeriodInfo per generated id in mediaPeriods and tracks which id is current. Each
 * event time carries a window index and an optional period id, and findOrCreateMediaPeriod matches
 * that pair to a stored entry or registers a new one. updatePlaybackState, which
 * updateForTimelineChange also calls, moves currentPeriodId, adds content entries for ad periods,
 * and flags entries as created and then active. listener must be set before either update method
 * runs.
 */
package app.callbacks;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

import java.util.HashMap;
import java.util.Random;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

import player.ValueSupplier;
import source.PeriodId;
import util.Util;

public final class PlaybackTracker {
  public static final Random random = new Random();

  public PlaybackListener listener;
  /**
   * These single instances are reused for every timeline lookup, including the lookups
   * MediaPeriodInfo makes through its outer tracker.
   */
  public final Timeline.Window window;
  public final Timeline.b_2 period;
  public final HashMap<String, MediaPeriodInfo> mediaPeriods;

  public Timeline timeline;
  /**
   * Key of the current entry in mediaPeriods, or null when none is current. It is cleared when the
   * event timeline's q() check holds.
   */
  public String currentPeriodId;

  /** Creates an instance. */
  public PlaybackTracker() {
    window = new Timeline.Window();
    period = new Timeline.b_2();
    mediaPeriods = new HashMap<>();
    timeline = Timeline.u;
  }

  /**
   * Returns the best matching stored entry, or creates a new one keyed by an idGenerator value and
   * stores it, so the result is never null.
   */
  public final MediaPeriodInfo findOrCreateMediaPeriod(
      int windowIndex, MediaSource.b_2 mediaPeriodId) {
    MediaPeriodInfo bestMediaPeriod = null;
    long bestStartTimeMs = Long.MAX_VALUE;
    for (MediaPeriodInfo mediaPeriod : mediaPeriods.values()) {
      // Entries created without a period id in the same window first take this id's sequence
      // number. For example, an entry in window 2 with -1, looked up with window 2 and sequence 7,
      // becomes sequence 7.
      if (mediaPeriod.windowSequenceNumber == -1
          && windowIndex == mediaPeriod.windowIndex
          && mediaPeriodId != null) {
        mediaPeriod.windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
      }
      boolean belongsToWindow;
      // A null period id compares only window indices. An entry without an ad id matches a non-ad
      // id with the same sequence number. An entry with an ad id must agree on sequence number, ad
      // group and ad index.
      if (mediaPeriodId == null) {
        belongsToWindow = windowIndex == mediaPeriod.windowIndex;
      } else {
        PeriodId mediaPeriodInfoId = mediaPeriod.adMediaPeriodId;
        belongsToWindow =
            mediaPeriodInfoId == null
                ? !mediaPeriodId.isAd()
                    && mediaPeriodId.windowSequenceNumber == mediaPeriod.windowSequenceNumber
                : mediaPeriodId.windowSequenceNumber == mediaPeriodInfoId.windowSequenceNumber
                    && mediaPeriodId.adGroupIndex == mediaPeriodInfoId.adGroupIndex
                    && mediaPeriodId.adIndexInAdGroup == mediaPeriodInfoId.adIndexInAdGroup;
      }
      if (belongsToWindow) {
        // The lowest sequence number wins, but -1 always replaces the current best. For matches
        // with 5 and 3, the entry with 3 is returned.
        long startTimeMs = mediaPeriod.windowSequenceNumber;
        boolean isBetterMatch = startTimeMs == -1 || startTimeMs < bestStartTimeMs;
        if (isBetterMatch) {
          bestStartTimeMs = startTimeMs;
          bestMediaPeriod = mediaPeriod;
        } else if (startTimeMs == bestStartTimeMs) {
          int sdkInt = Util.SDK_INT;
          if (bestMediaPeriod.adMediaPeriodId != null && mediaPeriod.adMediaPeriodId != null) {
            bestMediaPeriod = mediaPeriod;
          }
        }
      }
    }

    if (bestMediaPeriod == null) {
      String sessionId = (String) idGenerator.get();
      bestMediaPeriod = new MediaPeriodInfo(sessionId, windowIndex, mediaPeriodId);
      mediaPeriods.put(sessionId, bestMediaPeriod);
    }
    return bestMediaPeriod;
  }

  public static final ValueSupplier idGenerator = new ValueSupplier(1);

  /**
   * If the q() check holds, clears the current id. Otherwise makes the entry for the event
   * current, runs updatePlaybackState, and for an ad event also ensures a content entry exists.
   */
  @RequiresNonNull("listener")
  public final void updateForTimelineChange(EventListener.EventTime eventTime) {
    if (eventTime.timeline.q()) {
      currentPeriodId = null;
    } else {
      MediaPeriodInfo previousMediaPeriod = mediaPeriods.get(currentPeriodId);
      MediaPeriodInfo currentMediaPeriod =
          findOrCreateMediaPeriod(eventTime.windowIndex, eventTime.mediaPeriodId);
      currentPeriodId = currentMediaPeriod.sessionId;
      updatePlaybackState(eventTime);
      PeriodId mediaPeriodId = eventTime.mediaPeriodId;
      if (mediaPeriodId != null && mediaPeriodId.isAd()) {
        // If the previous current entry is this same ad (same sequence number, ad group and ad
        // index), nothing more is done.
        if (previousMediaPeriod != null
            && previousMediaPeriod.windowSequenceNumber
                == eventTime.mediaPeriodId.windowSequenceNumber
            && previousMediaPeriod.adMediaPeriodId != null
            && previousMediaPeriod.adMediaPeriodId.adGroupIndex
                == eventTime.mediaPeriodId.adGroupIndex
            && previousMediaPeriod.adMediaPeriodId.adIndexInAdGroup
                == eventTime.mediaPeriodId.adIndexInAdGroup) {
          return;
        }
        MediaSource.b_2 contentMediaPeriodId =
            new MediaSource.b_2(
                eventTime.mediaPeriodId.windowSequenceNumber,
                eventTime.mediaPeriodId.periodUid);
        MediaPeriodInfo previousAdMediaPeriod =
            findOrCreateMediaPeriod(eventTime.windowIndex, contentMediaPeriodId);
        // getClass throws NullPointerException when listener is null, which enforces the
        // RequiresNonNull precondition.
        listener.getClass();
      }
    }
  }

  public final synchronized void updatePlaybackState(EventListener.EventTime eventTime) {
    listener.getClass();

    if (eventTime.timeline.q()) {
      return;
    }
    MediaPeriodInfo previousMediaPeriodInfo = mediaPeriods.get(currentPeriodId);
    MediaSource.b_2 mediaPeriodId = eventTime.mediaPeriodId;

    // Events for an earlier period than the current entry are dropped. If the current entry has no
    // sequence number, only a different window index drops the event. Otherwise, for example,
    // current sequence 5 and event sequence 3 returns here.
    if (mediaPeriodId != null
        && previousMediaPeriodInfo != null
        && (previousMediaPeriodInfo.windowSequenceNumber == -1
            ? previousMediaPeriodInfo.windowIndex != eventTime.windowIndex
            : mediaPeriodId.windowSequenceNumber < previousMediaPeriodInfo.windowSequenceNumber)) {
      return;
    }

    MediaPeriodInfo mediaPeriodInfo = findOrCreateMediaPeriod(eventTime.windowIndex, mediaPeriodId);
    if (currentPeriodId == null) {
      currentPeriodId = mediaPeriodInfo.sessionId;
    }

    if (eventTime.mediaPeriodId != null && eventTime.mediaPeriodId.isAd()) {
      MediaSource.b_2 contentMediaPeriodId =
          new MediaSource.b_2(
              eventTime.mediaPeriodId.adGroupIndex,
              eventTime.mediaPeriodId.windowSequenceNumber,
              eventTime.mediaPeriodId.periodUid);
      MediaPeriodInfo contentMediaPeriodInfo =
          findOrCreateMediaPeriod(eventTime.windowIndex, contentMediaPeriodId);
      if (!contentMediaPeriodInfo.isCreated) {
        contentMediaPeriodInfo.isCreated = true;

        eventTime.timeline.h(eventTime.mediaPeriodId.periodUid, period);
        // The sum of the two converted period values is floored at zero, so converted values of
        // -3000 and 1000 give 0.
        long sessionStartTimeMs =
            Math.max(
                0L,
                Util.usToMs(period.e(eventTime.mediaPeriodId.adGroupIndex))
                    + Util.usToMs(period.y));
        listener.getClass();
      }
    }

    if (!mediaPeriodInfo.isCreated) {
      mediaPeriodInfo.isCreated = true;
      listener.getClass();
    }

    // An entry is marked active and reported to onSessionActive at most once, and only while it is
    // current. listener must be a DFragments or the cast fails.
    if (mediaPeriodInfo.sessionId.equals(currentPeriodId) && !mediaPeriodInfo.isActive) {
      mediaPeriodInfo.isActive = true;
      ((DFragments) listener).onSessionActive(eventTime, mediaPeriodInfo.sessionId);
    }
  }

  /**
   * A tracked entry holding a window index, a sequence number (-1 when built without a period id),
   * the period id only when it is an ad, and created and active flags that are only ever set to
   * true.
   */
  public final class MediaPeriodInfo {
    public final String sessionId;

    public int windowIndex;
    public long windowSequenceNumber;
    public MediaSource.b_2 adMediaPeriodId;
    public boolean isCreated;

    public boolean isActive;

    public MediaPeriodInfo(String sessionId, int windowIndex, MediaSource.b_2 mediaPeriodId) {
      this.sessionId = sessionId;
      this.windowIndex = windowIndex;
      windowSequenceNumber = mediaPeriodId == null ? -1 : mediaPeriodId.windowSequenceNumber;
      if (mediaPeriodId != null && mediaPeriodId.isAd()) {
        adMediaPeriodId = mediaPeriodId;
      }
    }

    /**
     * Returns false for an entry with sequence -1. With no event period id, only a different
     * window index counts as after. A higher event sequence number always returns true, and for a
     * non-ad entry anything else returns false.
     */
    public final boolean isAfterEvent(EventListener.EventTime eventTime) {
      if (windowSequenceNumber == -1) {
        return false;
      }
      if (eventTime.mediaPeriodId == null) {
        return windowIndex != eventTime.windowIndex;
      }
      if (eventTime.mediaPeriodId.windowSequenceNumber > windowSequenceNumber) {
        return true;
      }
      if (adMediaPeriodId == null) {
        return false;
      }
      int eventWindowIndex = eventTime.timeline.c(eventTime.mediaPeriodId.periodUid);
      int currentWindowIndex = eventTime.timeline.c(adMediaPeriodId.periodUid);
      // An ad entry needs an event that is not earlier in sequence or in timeline.c index, and a
      // higher c index returns true. An ad event must be in a later ad group, or in the same group
      // at a higher ad index: entry group 1 index 0 against event group 1 index 2 gives true. A
      // content event needs nextAdGroupIndex of -1 or above the entry's group.
      if (eventTime.mediaPeriodId.windowSequenceNumber >= adMediaPeriodId.windowSequenceNumber
          && eventWindowIndex >= currentWindowIndex) {
        if (eventWindowIndex > currentWindowIndex) {
          return true;
        }
        if (eventTime.mediaPeriodId.isAd()) {
          return (eventTime.mediaPeriodId.adGroupIndex > adMediaPeriodId.adGroupIndex
              || (eventTime.mediaPeriodId.adGroupIndex == adMediaPeriodId.adGroupIndex
                  && eventTime.mediaPeriodId.adIndexInAdGroup > adMediaPeriodId.adIndexInAdGroup));
        }
        int nextAdIndex = eventTime.mediaPeriodId.nextAdGroupIndex;
        return nextAdIndex == -1 || nextAdIndex > adMediaPeriodId.adGroupIndex;
      }
      return false;
    }

    /**
     * Recomputes windowIndex for currentTimeline and returns false when it becomes -1. Otherwise
     * it returns true for a non-ad entry, and for an ad entry whether its period uid still
     * resolves through currentTimeline.c.
     */
    public final boolean updateWindowIndex(
        Timeline previousTimeline, Timeline currentTimeline) {
      int newWindowIndex = windowIndex;
      if (newWindowIndex < previousTimeline.p()) {
        previousTimeline.n(newWindowIndex, window);
        newWindowIndex = -1;
        // Map the window through the first of its periods that still exists.
        for (int i = window.I; i <= window.J; i++) {
          int periodIndex = currentTimeline.c(previousTimeline.m(i));
          if (periodIndex != -1) {
            newWindowIndex = currentTimeline.g(periodIndex, period, false).w;
            break;
          }
        }
      } else if (newWindowIndex >= currentTimeline.p()) {
        newWindowIndex = -1;
      }
      windowIndex = newWindowIndex;
      if (newWindowIndex == -1) {
        return false;
      }
      if (adMediaPeriodId == null) {
        return true;
      }
      return currentTimeline.c(adMediaPeriodId.periodUid) != -1;
    }
  }
}
