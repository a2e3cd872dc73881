/*
 * Stand-in for the Zendesk Support SDK (not served here): its support module. With no Zendesk
 * server here, starting it sets nothing up.
 */
package zendesk.support;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    public void init(Zendesk zendesk) {
    }
}
