/*
 * Base trigger that keeps the Config given at construction; getConfig is final and returns the
 * current value of the public config field.
 */
package app.filter;

import config.Config;

public abstract class ConfigurableBase extends BaseTrigger implements Configurable {
    public Config config;

    public ConfigurableBase(Config config, TriggerContext context) {
        super(context);

        this.config = config;
    }

    @Override
    public final Config getConfig() { return config; }
}
