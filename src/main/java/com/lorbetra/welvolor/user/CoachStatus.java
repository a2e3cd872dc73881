/*
 * Source-only annotation holding the four strings a coach status can take.
 */
package com.lorbetra.welvolor.user;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CoachStatus {

    String OPEN = "open";
    String CLOSED  = "closed";
    String IN_PROGRESS = "in_progress";
    String FINISHED = "finished";

}
