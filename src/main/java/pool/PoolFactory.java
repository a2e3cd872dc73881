/*
 * Builds thread-safe object pools that fall back to a factory when they are empty.
 * FactoryPool.acquire takes an object from the wrapped SynchronizedPool or creates a new one, and
 * clears the released flag on Poolable objects. Release sets that flag, runs the Resetter, then
 * offers the object back to the pool.
 */
package pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

public final class PoolFactory {
    /**
     * The capacity goes to SynchronizedPool. Released objects are not reset.
     */
    public static FactoryPool createPool(int capacity, Creator creator) {
        SynchronizedPool sizedPool = new SynchronizedPool<>(capacity);
        Resetter resetter = noOpResetter;
        return new FactoryPool<>(sizedPool, creator, resetter);
    }
/**
 * This is the default Resetter used by createPool, and it leaves objects exactly as they were.
 */
public static final Resetter<Object> noOpResetter = new Resetter<Object>() {
    @Override
    public final void reset(Object obj) {
    }
};
    public interface Poolable {
        PoolState.Tracker getPoolState();
    }

    public interface Creator<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public static final class FactoryPool<T> implements Pool<T> {
        public final Pool<T> pool;

        public final Creator<T> factory;

        public final Resetter<T> resetter;

        public FactoryPool(SynchronizedPool pool, Creator creator, Resetter resetter) {
            this.pool = pool;
            this.factory = creator;
            this.resetter = resetter;
        }

        @Override
        public final T acquire() {
            Object t = this.pool.acquire();
            // A null from the pool means it is empty, so the Creator supplies a fresh object,
            // which is logged only when verbose logging is enabled for the tag.
            if (t == null) {
                t = this.factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    StringBuilder stringBuilder = new StringBuilder("Created new ");
                    stringBuilder.append(t.getClass());
                    Log.v("FactoryPools", stringBuilder.toString());
                }
            }
            if (t instanceof Poolable) {
                ((Poolable) t).getPoolState().released = false;
            }
            return (T) t;
        }

        @Override
        public final boolean release(T t) {
            if (t instanceof Poolable) {
                ((Poolable) t).getPoolState().released = true;
            }
            // The object is reset before it is offered back, so even when a full pool refuses it
            // and release returns false, it has already been cleared and flagged.
            this.resetter.reset(t);
            return this.pool.release(t);
        }
    }
}
