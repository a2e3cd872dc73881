// Stand-in for simple-chrome-custom-tabs' intent builder (not served): hands each setting on to
// androidx.browser's CustomTabsIntent.Builder.
package com.novoda.simplechromecustomtabs.navigation;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

/**
 * Wraps one CustomTabsIntent.Builder made with the given session, which may be null; each with or
 * showing call sets one option on it and returns this.
 */
public final class SimpleChromeCustomTabsIntentBuilder {
    private final CustomTabsIntent.Builder builder;

    public SimpleChromeCustomTabsIntentBuilder(CustomTabsSession session) {
        builder = new CustomTabsIntent.Builder(session);
    }

    public SimpleChromeCustomTabsIntentBuilder withToolbarColor(int color) {
        builder.setToolbarColor(color);
        return this;
    }

    public SimpleChromeCustomTabsIntentBuilder showingTitle() {
        builder.setShowTitle(true);
        return this;
    }

    public SimpleChromeCustomTabsIntentBuilder withUrlBarHiding() {
        builder.setUrlBarHidingEnabled(true);
        return this;
    }

    public SimpleChromeCustomTabsIntentBuilder withDefaultShareMenuItem() {
        builder.setShareState(CustomTabsIntent.SHARE_STATE_ON);
        return this;
    }

    public SimpleChromeCustomTabsIntentBuilder withStartAnimations(Context context, int enterResId, int exitResId) {
        builder.setStartAnimations(context, enterResId, exitResId);
        return this;
    }

    public SimpleChromeCustomTabsIntentBuilder withExitAnimations(Context context, int enterResId, int exitResId) {
        builder.setExitAnimations(context, enterResId, exitResId);
        return this;
    }

    public CustomTabsIntent build() {
        return builder.build();
    }
}
