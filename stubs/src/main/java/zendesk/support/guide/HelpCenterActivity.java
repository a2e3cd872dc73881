/*
 * Stand-in for the Zendesk Support SDK (not served here): the help center. No Zendesk server is
 * reachable to serve its articles, so show() opens nothing; it writes to the log under the tag
 * "Zendesk" what it would have shown.
 */
package zendesk.support.guide;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

import zendesk.configurations.Configuration;
import zendesk.core.Zendesk;

public class HelpCenterActivity {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private boolean contactUsButtonVisible;
        private long[] sectionIds = new long[0];

        public Builder withContactUsButtonVisible(boolean contactUsButtonVisible) {
            this.contactUsButtonVisible = contactUsButtonVisible;
            return this;
        }

        public Builder withArticlesForSectionIds(long... sectionIds) {
            this.sectionIds = sectionIds;
            return this;
        }

        public void show(Context context, Configuration... configurations) {
            Log.i("Zendesk", "No Zendesk server here: can't open the help center for sections " + Arrays.toString(sectionIds)
                    + (contactUsButtonVisible ? ", contact us with " + Arrays.toString(configurations) : "")
                    + ", user " + Zendesk.INSTANCE.getIdentity());
        }
    }
}
