/*
 * Trigger for a clicked push that keeps the campaign id only after normalizeId; its type matches
 * the "push_click" condition type that TriggerAction parses.
 */
package app.filter;

/**
 * A push click trigger.
 */
public final class PushClickTrigger extends BaseTrigger {
    public String campaignId;

    public PushClickTrigger(String campaignId, Trigger config) {
        super(config);
        this.campaignId = normalizeId(campaignId);
    }

    @Override
    public final String getType() {
        return "push_click";
    }
}
