package flags;

/**
 * The flag that CoreUtils.get() reads: one switch, off unless turned on.
 */
public final class FlagSource {
    public static final FlagSource INSTANCE = new FlagSource();

    private volatile boolean value;

    public FlagSource get() {
        return this;
    }

    public boolean value() {
        return value;
    }
}
