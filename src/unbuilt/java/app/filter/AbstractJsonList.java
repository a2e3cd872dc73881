package app.filter;

import app.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Abstract implementation of EventFilter that holds a list of filters and serializes them as a JSON array.
 */
public abstract class AbstractJsonList implements EventFilter {
    public static final String TAG = LogUtil.makeTag(AbstractJsonList.class);
    /**
     * Holds the caller's list without copying it, so outside changes show up in matching and JSON.
     */
    public List<EventFilter> items;

    /**
     * Constructs AbstractJsonList from the ArrayList of EventFilters
     *
     * @param items the ArrayList of filters
     */
    public AbstractJsonList(ArrayList<EventFilter> items) {
        this.items = items;
    }

    /**
     * Returns the JSONArray to use for comparison
     *
     * @return toJsonArray()
     */
    @Override
    public final Object toJsonValue() {
        // Builds a new array on every call.
        return toJsonArray();
    }

    /**
     * Creates the JSON Array from the constituent items
     *
     * @return the JSON array object
     */
    public final JSONArray toJsonArray() {
        JSONArray ja = new JSONArray();
        // Any exception ends the loop. The array is still returned, holding only the items added
        // before the failure.
        try {
            for (EventFilter item : items) {
                ja.put(item.toJsonValue());
            }
        } catch (Exception e) {
            LogUtil.logException(e, TAG, "Caught exception creating Json.");
        }
        return ja;
    }
}
