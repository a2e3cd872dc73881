/*
 * Stand-in for the Zendesk Support SDK (not served here): a configuration of one of its screens.
 */
package zendesk.commonui;

import zendesk.configurations.Configuration;

public interface UiConfig extends Configuration {
}
