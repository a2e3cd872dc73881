/*
 * Loads the given list into a priority queue ordered by TriggerableComparator, with a starting
 * capacity of 16.
 */
package app.filter;

import java.util.ArrayList;
import java.util.PriorityQueue;

public final class FilterQueue {

    public final PriorityQueue<Triggerable> queue;

    public FilterQueue(ArrayList list) {
        this.queue = new PriorityQueue<>(16, new TriggerableComparator());
        queue.addAll(list);
    }

}
