package app.filter;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A ThreadFactory whose threads share a name prefix followed by a running number.
 *
 * <p>All threads started by this factory use the UncaughtExceptionHandler that
 * has been set on it; creating a thread without one fails.</p>
 */
public final class NamedThreadFactory implements ThreadFactory {
    /**
     * Starts at 1, so the first thread is named "<prefix> #1".
     */
    public final AtomicInteger threadCounter = new AtomicInteger(1);
    public final String threadNamePrefix;
    public Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    public NamedThreadFactory() {
        this.threadNamePrefix = NamedThreadFactory.class.getSimpleName();
    }

    // Names the threads for work that depends on the current user.
    public NamedThreadFactory(int variant) {
        this.threadNamePrefix = "Appboy-User-Dependency-Thread";
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Set the handler before the first newThread call; otherwise this throws
        // IllegalStateException.
        if (uncaughtExceptionHandler == null) {
            throw new IllegalStateException("No UncaughtExceptionHandler. You must call "
                    + "setUncaughtExceptionHandler before creating a new thread");
        }
        // getAndIncrement keeps thread numbers unique even when threads are created concurrently.
        Thread thread = new Thread(r, (threadNamePrefix + " #" + threadCounter.getAndIncrement()));
        thread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
        return thread;
    }
}
