/*
 * Thread factory that lets the default factory create each thread and then renames it with a
 * numbered prefix from a shared counter.
 */
package billing;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class BillingThreadFactory implements ThreadFactory {

    public BillingThreadFactory() {
        this.delegate = Executors.defaultThreadFactory();
        this.threadCount = new AtomicInteger(1);
    }

    public final ThreadFactory delegate;

    public final AtomicInteger threadCount;

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(runnable);
        // getAndIncrement keeps numbering atomic across concurrent callers, so the first thread is
        // PlayBillingLibrary-1, the next PlayBillingLibrary-2, and so on.
        newThread.setName("PlayBillingLibrary-" + this.threadCount.getAndIncrement());
        return newThread;
    }

}
