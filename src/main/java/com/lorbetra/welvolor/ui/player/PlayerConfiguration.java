/*
 * Shared player constants: a report interval in milliseconds, a fractional threshold, two retry
 * counts, and integer location codes.
 */
package com.lorbetra.welvolor.ui.player;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PlayerConfiguration {

  public static final int PLAYBACK_REPORT_INTERVAL = 30000; // millis
  public static final float MIN_PLAY_TO_SKIP_ON_ERROR = 0.95f;
  public static final int RETRY_BEFORE_NEXT = 3; // times
  public static final int RETRY_BEFORE_SUICIDE = 12; // times

  /**
   * Source retention keeps this annotation out of compiled classes, so only its two int constants
   * are used.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface Location {
    int LOCAL = 0;
    int REMOTE = 1;
  }
}
