/*
 * Empties a list when it is released back to a pool.
 */
package pool;

import java.util.List;

public final class ListResetter implements PoolFactory.Resetter<List> {
    @Override
    public final void reset(List list) {
        list.clear();
    }
}
