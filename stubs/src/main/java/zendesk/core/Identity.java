/*
 * Stand-in for the Zendesk Support SDK (not served here): who the support requests come from.
 */
package zendesk.core;

public interface Identity {
}
