/*
 * Stand-in for the Zendesk Support SDK (not served here): the screen of a new support request,
 * opened through its builder.
 */
package zendesk.support.request;

public class RequestActivity {

    public static RequestUiConfig.Builder builder() {
        return new RequestUiConfig.Builder();
    }
}
