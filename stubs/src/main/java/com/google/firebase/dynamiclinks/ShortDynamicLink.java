/*
 * Stand-in for Firebase Dynamic Links (not served here): a shortened link. Nothing here can
 * shorten a link, so none is ever made.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();
}
