// Stand-in for novoda's simple-chrome-custom-tabs (not served): opens links in a Custom Tab of a
// browser that offers them, through androidx.browser, keeping the browser's service bound while a
// screen is connected; with no such browser the link goes to the fallback.
package com.novoda.simplechromecustomtabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.novoda.simplechromecustomtabs.navigation.IntentCustomizer;
import com.novoda.simplechromecustomtabs.navigation.NavigationFallback;
import com.novoda.simplechromecustomtabs.navigation.SimpleChromeCustomTabsIntentBuilder;

/**
 * One shared instance; connectTo drops the previously connected screen's binding, then binds the
 * default Custom Tabs browser, whose session navigateTo uses once connected (null before that).
 * With no such browser, or when the launch finds no activity, the link goes to the fallback, and
 * with no fallback set nothing happens.
 */
public final class SimpleChromeCustomTabs {
    private static final SimpleChromeCustomTabs INSTANCE = new SimpleChromeCustomTabs();

    private NavigationFallback fallback;
    private IntentCustomizer intentCustomizer;
    private Activity connectedActivity;
    private CustomTabsServiceConnection connection;
    private CustomTabsSession session;

    private SimpleChromeCustomTabs() {
    }

    public static SimpleChromeCustomTabs getInstance() {
        return INSTANCE;
    }

    public SimpleChromeCustomTabs withFallback(NavigationFallback fallback) {
        this.fallback = fallback;
        return this;
    }

    public SimpleChromeCustomTabs withIntentCustomizer(IntentCustomizer intentCustomizer) {
        this.intentCustomizer = intentCustomizer;
        return this;
    }

    public void navigateTo(Uri url, Activity activity) {
        String browserPackage = CustomTabsClient.getPackageName(activity, null);
        if (browserPackage == null) {
            fallBack(url);
            return;
        }
        SimpleChromeCustomTabsIntentBuilder builder = new SimpleChromeCustomTabsIntentBuilder(session);
        if (intentCustomizer != null) {
            builder = intentCustomizer.onCustomiseIntent(builder);
        }
        CustomTabsIntent intent = builder.build();
        intent.intent.setPackage(browserPackage);
        try {
            intent.launchUrl(activity, url);
        } catch (ActivityNotFoundException e) {
            fallBack(url);
        }
    }

    private void fallBack(Uri url) {
        if (fallback != null) {
            fallback.onFallbackNavigateTo(url);
        }
    }

    /** Binds the browser's Custom Tabs service for the screen, so that tabs open warm. */
    public void connectTo(Activity activity) {
        disconnectFrom(connectedActivity);
        String browserPackage = CustomTabsClient.getPackageName(activity, null);
        if (browserPackage == null) {
            return;
        }
        CustomTabsServiceConnection newConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                client.warmup(0);
                session = client.newSession(null);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                session = null;
            }
        };
        if (CustomTabsClient.bindCustomTabsService(activity, browserPackage, newConnection)) {
            connectedActivity = activity;
            connection = newConnection;
        }
    }

    public void disconnectFrom(Activity activity) {
        // Only the screen bound last can unbind, so a stale screen's call leaves the current
        // binding in place.
        if (activity == null || activity != connectedActivity) {
            return;
        }
        try {
            activity.unbindService(connection);
        } catch (IllegalArgumentException e) {
            // The service had already gone.
        }
        connectedActivity = null;
        connection = null;
        session = null;
    }
}
