/*
 * Stand-in for Firebase Dynamic Links (not served here): the builder of a link to share. Only
 * the link server could shorten it, and none is reachable, so buildShortDynamicLink fails.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {

    public static final class Builder {
        Builder() {
        }

        /**
         * Each setter here drops its argument, since no link is ever built; only
         * buildShortDynamicLink answers, always with a failed task.
         */
        public Builder setLongLink(Uri longLink) {
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters parameters) {
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            return Tasks.forException(new UnsupportedOperationException("No Dynamic Links server here to shorten the link."));
        }
    }

    public static final class IosParameters {

        public static final class Builder {
            public Builder setAppStoreId(String appStoreId) {
                return this;
            }

            public IosParameters build() {
                return new IosParameters();
            }
        }
    }

    public static final class GoogleAnalyticsParameters {

        public static final class Builder {
            public Builder setContent(String content) {
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters();
            }
        }
    }
}
