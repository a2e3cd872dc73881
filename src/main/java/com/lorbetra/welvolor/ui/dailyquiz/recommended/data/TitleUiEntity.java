package com.lorbetra.welvolor.ui.dailyquiz.recommended.data;

/**
 * To be displayed as section title
 * */
public final class TitleUiEntity implements DisplayableRecommended {

  /**
   * Single shared instance; the private constructor keeps it the only one, so identity comparison
   * is enough.
   */
  public static final TitleUiEntity INSTANCE = new TitleUiEntity();

  private TitleUiEntity() {
  }
}
