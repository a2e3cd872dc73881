/*
 * Stand-in for the Zendesk Support SDK (not served here): the older name of the request form's
 * configuration; it builds the same as RequestUiConfig.
 */
package zendesk.support.request;

public class RequestConfiguration {

    public static class Builder extends RequestUiConfig.Builder {
    }
}
