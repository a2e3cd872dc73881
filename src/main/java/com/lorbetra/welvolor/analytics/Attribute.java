package com.lorbetra.welvolor.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A label describing the screen or element being tracked.
 * The attributes are freely choosable as long as there is no comma or equal sign inside.
 * It's recommend a prefix to make them descriptive and pre compose them as constants
 * e.g. attribute=button_programs, attribute=screen_quicklinks
 * attribute=screen equipment filter
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Attribute {

  /**
   * A screen view.
   */
  String PAGE_VIEW = "page_view";

  /**
   * A button has been clicked.
   */
  String PROPERTY_BUTTON_CLICKED = "property=button clicked";

  /**
   * A button has been clicked.
   */
  String ATTRIBUTE_BUTTON_CLICKED = "attribute=button clicked";

  /**
   * A screen view.
   */
  String PROPERTY_PAGE_VIEW = "property=page view";

  /**
   * A screen view.
   */
  String ATTRIBUTE_PAGE_VIEW = "attribute=page view";

  /**
   * A video player started to load or a download pressed, but not completed.
   */
  String PLAYBACK_STATUS_CANCELED = "playback_status=canceled";

  /**
   * A video player autoplay was triggered or a play button pressed without previous download
   */
  String PLAYBACK_STATUS_STARTED = "playback_status=started";

  /**
   * A video playback is finished or a download is finished.
   */
  String PLAYBACK_STATUS_COMPLETED = "playback_status=completed";

  /**
   * A workout is available offline.
   */
  String DOWNLOADED_TRUE = "downloaded=true";

  /**
   * A workout is not available offline.
   */
  String DOWNLOADED_FALSE = "downloaded=false";

  /**
   * Current Title of the share button.
   */
  String ATTRIBUTE_SHARE_BUTTON = "attribute=share button";

}
