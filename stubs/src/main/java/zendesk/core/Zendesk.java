/*
 * Stand-in for the Zendesk Support SDK (not served here): holds the identity that support
 * requests would come from.
 */
package zendesk.core;

public enum Zendesk {
    INSTANCE;

    private volatile Identity identity;

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public Identity getIdentity() {
        return identity;
    }
}
