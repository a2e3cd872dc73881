// Stand-in for simple-chrome-custom-tabs' IntentCustomizer (not served): styles the Custom Tabs
// intent before a navigation.
package com.novoda.simplechromecustomtabs.navigation;

public interface IntentCustomizer {
    SimpleChromeCustomTabsIntentBuilder onCustomiseIntent(SimpleChromeCustomTabsIntentBuilder builder);
}
