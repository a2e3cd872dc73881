package com.lorbetra.welvolor.deeplinksmanager;

import android.net.Uri;

/**
 * Keeps track of the app's deep links in one spot and resolves URIs against them.
 */
public interface DeepLinkMainManager {
    /**
     * DeepLinksModule registers every link before handing the manager out.
     */
    void registerDeepLink(DeepLink.KnownDeepLink deepLink);

    DeepLink resolve(Uri uri);
}
