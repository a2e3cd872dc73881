/*
 * Stand-in for the Zendesk Support SDK (not served here): the form of a new support request. No
 * Zendesk server is reachable, so show() opens nothing; it writes the request to the log under
 * the tag "Zendesk".
 */
package zendesk.support.request;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.commonui.UiConfig;
import zendesk.configurations.Configuration;
import zendesk.core.Zendesk;
import zendesk.support.CustomField;

public class RequestUiConfig implements UiConfig {
    private final String subject;
    private final List<CustomField> customFields;

    private RequestUiConfig(String subject, List<CustomField> customFields) {
        this.subject = subject;
        this.customFields = customFields;
    }

    @Override
    public String toString() {
        return "request \"" + subject + "\" " + customFields;
    }

    public static class Builder {
        private String subject;
        private List<CustomField> customFields = new ArrayList<>();

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withCustomFields(List<CustomField> customFields) {
            this.customFields = new ArrayList<>(customFields);
            return this;
        }

        public UiConfig config() {
            return new RequestUiConfig(subject, customFields);
        }

        public void show(Context context, Configuration... configurations) {
            Log.i("Zendesk", "No Zendesk server here: can't open the request form for "
                    + Zendesk.INSTANCE.getIdentity() + ", " + Arrays.toString(configurations));
        }
    }
}
