package com.lorbetra.welvolor.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A grouping of something like button_workouts.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Event {

}
