/*
 * Stand-in for the Zendesk Support SDK (not served here): a ticket field, by id, and its value.
 */
package zendesk.support;

public class CustomField {
    private final Long id;
    private final Object value;

    public CustomField(Long id, Object value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public String toString() {
        return id + "=" + value;
    }
}
