/*
 * Immutable holder that copies a single string from a mutable builder when constructed.
 */
package billing;

public final class Options {

    public static final class Builder {
        public String value;
    }

    public Options(Builder builder) {
        value = builder.value;
    }

    public final String value;

}
