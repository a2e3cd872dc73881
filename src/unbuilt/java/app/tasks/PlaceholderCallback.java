/*
 * Stateless y1.a_2 implementation whose only member is an empty constructor.
 */
package app.tasks;

public final class PlaceholderCallback implements y1.a_2 {
    public PlaceholderCallback() {

    }
}
