package pool;

/**
 * Pool bookkeeping of a PoolFactory.Poolable object.
 */
public final class PoolState {
    /**
     * Whether the object now sits released in its pool (PoolFactory.FactoryPool sets and clears it).
     */
    public static final class Tracker {
        public volatile boolean released;
    }
}
