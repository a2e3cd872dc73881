/*
 * Parses a property-filter request from JSON into nested filter lists, tests trigger events
 * against them, and writes them back to JSON. The constructor builds filterSet, which both matches
 * and toJsonObject read.
 */
package app.filter;

import app.logging.LogUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PropertyFilterRequest implements StrictEventFilter {

    public static final String TAG = LogUtils.getTag(PropertyFilterRequest.class);

    public AllMatchList filterSet;

    public PropertyFilterRequest(JSONObject jsonObject)
            throws JSONException {
        // Expects data.property_filters to be an array of arrays of objects; a missing key or a
        // wrong element type throws JSONException. For [[a,b],[c]] this yields two AnyMatchList
        // entries, the first holding two PropertyFilter objects, all wrapped in one AllMatchList.
        JSONArray dataArray = jsonObject.getJSONObject("data").getJSONArray("property_filters");
        ArrayList innerFilterList = new ArrayList<>();
        for (int i = 0; i < dataArray.length(); i++) {
            JSONArray array = dataArray.getJSONArray(i);
            ArrayList entries = new ArrayList<>();
            for (int j = 0; j < array.length(); j++) {
                JSONObject object = array.getJSONObject(j);
                entries.add(new PropertyFilter(object));
            }
            innerFilterList.add(new AnyMatchList(entries));
        }
        this.filterSet = new AllMatchList(innerFilterList);
    }

    @Override
    public Object toJson() {
        return this.toJsonObject();
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            JSONObject temp = new JSONObject();
            temp.put("property_filters", filterSet.toJsonArray());
            object.put("data", temp);
        } catch (JSONException ex) {
            LogUtils.logError(ex, TAG, "Caught exception creating Json.");
        }
        return object;
    }

    @Override
    public boolean matches(TriggerEvent incoming) {
        return this.filterSet.matches(incoming);
    }

}
