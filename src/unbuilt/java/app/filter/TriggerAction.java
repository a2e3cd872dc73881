/*
 * Builds a triggered action from server JSON: the constructor reads the id, a Schedule and the
 * trigger_condition array, turning each entry into a condition object by its type string.
 * isTriggeredBy first checks the schedule's time window and then asks the conditions in order,
 * succeeding on the first match. toJsonObject writes the same fields back on top of the schedule's
 * own JSON. The state field is only stored and returned for the Triggerable interface.
 */
package app.filter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.support.SdkLogger;

public abstract class TriggerAction implements Triggerable {
    public static final String LOG_TAG = SdkLogger.getTag(TriggerAction.class);

    public FilterQueue state;

    public final String actionId;

    // The parsed trigger conditions.
    public final ArrayList triggerConditions = new ArrayList<>();

    // The schedule contains the time window for the triggered action.
    public final Schedule schedule;

    // Whether the triggered action data should be prefetched.
    public boolean prefetch;

    /**
     * getString and getJSONArray throw JSONException when id or trigger_condition is absent, so
     * such an action cannot be built.
     */
    public TriggerAction(JSONObject triggeredAction) throws JSONException {
        this.actionId = triggeredAction.getString("id");
        this.schedule = new Schedule(triggeredAction);
        JSONArray triggerConditionJsonArray = triggeredAction.getJSONArray("trigger_condition");
        if (triggerConditionJsonArray != null && triggerConditionJsonArray.length() > 0) {
            ArrayList parsedConditions = new ArrayList<>();
            for (int i = 0; i < triggerConditionJsonArray.length(); i++) {
                // optJSONObject yields null for entries that are not objects; those are logged and
                // skipped rather than failing the whole action.
                JSONObject condition = triggerConditionJsonArray.optJSONObject(i);
                if (condition == null) {
                    SdkLogger.warn(TriggerConstants.TAG, "Received null or blank trigger condition Json. Not parsing.");
                } else {
                    // A condition object without a type makes getString throw, which aborts the
                    // whole constructor, unlike an unknown type, which is only logged.
                    String conditionType = condition.getString("type");
                    if (conditionType.equals("purchase")) {
                        parsedConditions.add(new PurchaseCondition(condition));
                    } else if (conditionType.equals("custom_event")) {
                        parsedConditions.add(new CustomEventCondition(condition));
                    } else if (conditionType.equals("push_click")) {
                        parsedConditions.add(new PushClickCondition(condition));
                    } else if (conditionType.equals("open")) {
                        parsedConditions.add(new OpenCondition());
                    } else if (conditionType.equals("iam_click")) {
                        parsedConditions.add(new IamClickCondition(condition));
                    } else if (conditionType.equals("test")) {
                        parsedConditions.add(new TestCondition());
                    } else if (conditionType.equals("custom_event_property")) {
                        parsedConditions.add(new CustomEventPropertyCondition(condition));
                    } else if (conditionType.equals("purchase_property")) {
                        parsedConditions.add(new PurchasePropertyCondition(condition));
                    } else {
                        String logTag = TriggerConstants.TAG;
                        SdkLogger.warn(logTag, android.support.v4.media.d_2.i(
                                "Received triggered condition Json with unknown type: ", conditionType, ". Not parsing."));
                    }
                }
            }
            // Conditions reach the field only after every entry has parsed, in the order that
            // isTriggeredBy walks.
            triggerConditions.addAll(parsedConditions);
        }
        // An absent prefetch flag defaults to true.
        prefetch = triggeredAction.optBoolean("prefetch", true);
    }

    @Override
    public final boolean isTriggeredBy(InAppEvent message) {
        // The time window is checked before any condition, so an action outside its window never
        // evaluates its conditions and only logs why.
        boolean eligible = isWithinTimeWindowForTrigger();
        if (!eligible) {
        String logTag = LOG_TAG;
        StringBuilder outline30 = android.support.v4.media.d_2.l("Triggered action ");
        outline30.append(actionId);
        outline30.append("not eligible to be triggered by ");
        outline30.append(message.getType());
        outline30.append(" event. Current device time outside triggered action time window.");
            SdkLogger.debug(logTag, outline30.toString());
        } else {
            // Any single matching condition is enough; with no conditions, or none matching, the
            // result is false.
            for (StrictEventFilter triggerCondition : (ArrayList<StrictEventFilter>) triggerConditions) {
                if (triggerCondition.isTriggeredBy(message)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Object serialize() {
        return toJsonObject();
    }

    /**
     * Serializes this trigger to a Json object
     */
    public JSONObject toJsonObject() {
        try {
            // The schedule's serialized object is the base, so the id, conditions and prefetch
            // flag are added to it.
            JSONObject json = (JSONObject)schedule.serialize();
            json.put("id", actionId);
            if (triggerConditions != null) {
                JSONArray conditionsJson = new JSONArray();
                // Serialize each of the trigger conditions to an array.
                for (StrictEventFilter triggerCondition : (ArrayList<StrictEventFilter>) triggerConditions) {
                    conditionsJson.put(triggerCondition.serialize());
                }
                json.put("trigger_condition", conditionsJson);
                json.put("prefetch", prefetch);
            }

            return json;
        } catch (JSONException e) {
            // On a JSON error the result is null, which serialize passes on unchanged.
            return null;
        }
    }

    /**
     * Returns true if the current system time is within the specified start and end times.
     */
    private boolean isWithinTimeWindowForTrigger() {
        boolean afterStartTime = true;
        // A value of -1 disables a bound. Both comparisons are strict: with startTime 1000 and
        // current time 1000, afterStartTime is false, and at exactly endTime, beforeEndTime is
        // false.
        if (schedule.startTime != -1L) {
            afterStartTime = TimeUtils.currentTime() > schedule.startTime;
        }

        boolean beforeEndTime = true;
        if (schedule.endTime != -1L) {
            beforeEndTime = TimeUtils.currentTime() < schedule.endTime;
        }

        // Returns true if the current trigger is currently within its start and end times or does not have start and end times.
        return afterStartTime && beforeEndTime;
    }

    @Override
    public final Schedule getSchedule() {
        return schedule;
    }

    @Override
    public final boolean isPrefetch() {
        return prefetch;
    }

    @Override
    public final String getActionId() {
        return actionId;
    }

    @Override
    public final FilterQueue getState() {
        return state;
    }

    /**
     * Replaces the stored FilterQueue; nothing here reads it except getState.
     */
    @Override
    public final void setState(FilterQueue state) {
        this.state = state;
    }
}
