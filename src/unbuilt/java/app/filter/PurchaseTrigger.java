/*
 * Pairs a purchased product id with the config and server event passed to the base class; getType
 * returns the same "purchase" string that TriggerAction parses as a condition type.
 */
package app.filter;

import app.config.AppConfig;

public final class PurchaseTrigger extends ConfigurableBase {
    public String productId;

    public PurchaseTrigger(String productId, AppConfig config, ServerEvent event) {
        super(config, event);
        this.productId = productId;
    }

    @Override
    public final String getType() {
        return "purchase";
    }
}
