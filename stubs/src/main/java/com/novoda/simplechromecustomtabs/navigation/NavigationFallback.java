// Stand-in for simple-chrome-custom-tabs' NavigationFallback (not served): called with the link when
// no browser can show it in a Custom Tab.
package com.novoda.simplechromecustomtabs.navigation;

import android.net.Uri;

public interface NavigationFallback {
    void onFallbackNavigateTo(Uri url);
}
