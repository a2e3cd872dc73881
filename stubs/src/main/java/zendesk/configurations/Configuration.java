/*
 * Stand-in for the Zendesk Support SDK (not served here): a configuration handed to its screens.
 */
package zendesk.configurations;

public interface Configuration {
}
