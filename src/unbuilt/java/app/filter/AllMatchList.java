package app.filter;

import java.util.ArrayList;

/**
 * Filter list that matches only when it is non-empty and every contained filter matches.
 */
public final class AllMatchList extends AbstractJsonList {

    public AllMatchList(ArrayList<EventFilter> items) {
        super(items);
    }

    @Override public boolean matches(TriggerEvent e) {
        // Starts false, so an empty list never matches. The first failing filter ends the loop.
        boolean ret = false;
        for (EventFilter item : items) {
            ret = true;
            if (!item.matches(e)) {
                ret = false;
                break;
            }
        }
        return ret;
    }
}
