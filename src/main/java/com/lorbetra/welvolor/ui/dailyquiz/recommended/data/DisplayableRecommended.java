/*
 * Marker interface with no members; TitleUiEntity's single shared instance implements it.
 */
package com.lorbetra.welvolor.ui.dailyquiz.recommended.data;

public interface DisplayableRecommended {
}
