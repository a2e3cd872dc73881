/*
 * Executor with pool sizes from ExecutorPoolSizes and a work queue capped at 64 tasks.
 */
package app.filter;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class UserDependencyExecutor extends BaseExecutor {
  public UserDependencyExecutor() {
    // Passes no name, keep-alive value or thread factory.
    super(ExecutorPoolSizes.CORE_POOL_SIZE, ExecutorPoolSizes.MAX_POOL_SIZE, TimeUnit.SECONDS,
        new LinkedBlockingQueue<Runnable>(64));
  }

  public UserDependencyExecutor(ExecutorThreadFactory tf) {
    // Passes a fixed name, the value 1 with a seconds unit, and the given factory.
    super("user_dependency_manager_parallel_executor_identifier", ExecutorPoolSizes.CORE_POOL_SIZE,
        ExecutorPoolSizes.MAX_POOL_SIZE, 1, TimeUnit.SECONDS, new LinkedBlockingQueue(64), tf);
  }
}
