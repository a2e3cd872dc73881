/*
 * Holds a private screen-name constant visible only inside this class.
 */
package com.lorbetra.welvolor.ui.home.profile;

public final class ProfileViewModelKt {
  private static final String SCREEN_NAME = "profileTab";
}
