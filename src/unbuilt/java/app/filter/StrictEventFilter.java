/*
 * Subtype of EventFilter that re-declares matches with the same signature.
 */
package app.filter;

public interface StrictEventFilter extends EventFilter {
  @Override
  boolean matches(Event event);
}
