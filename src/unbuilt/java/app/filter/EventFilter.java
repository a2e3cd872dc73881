/*
 * Adds event matching to Filter: matches tells whether an event passes.
 */
package app.filter;

import filtering.Filter;

public interface EventFilter extends Filter {
    boolean matches(Event event);
}
