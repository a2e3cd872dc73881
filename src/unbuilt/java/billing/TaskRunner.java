/*
 * Runnable that switches on kind. Kind 0 reports a fixed billing result to the static
 * acknowledgement handler. Kind 1 answers a product details listener with that result and an empty
 * list. Any other kind runs a wrapped runnable at default thread priority.
 */
package billing;

import android.os.Process;

import callbacks.AcknowledgeListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.lorbetra.welvolor.iap.BillingManagerImpl;

import java.util.ArrayList;

public final class TaskRunner implements Runnable {

    public TaskRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The wrapping constructor uses kind 3, which falls to the default branch.
     */
    public TaskRunner(Runnable runnableTask) {
        kind = 3;
        payload = runnableTask;
    }

    public final int kind;
    public final Object payload;

    @Override
    public void run() {
        switch (kind) {
            case 0:
                final AcknowledgeListener listener = (AcknowledgeListener) payload;
                final BillingResult billingResult = com.android.billingclient.api.d_2.k;
                // fails on a null listener
                listener.getClass();
                // The listener itself is not invoked; the static handler receives the result
                // instead.
                BillingManagerImpl.onAcknowledgeResult(billingResult);
                break;
            case 1:
                ProductDetailsResponseListener listener2 = (ProductDetailsResponseListener) payload;
                listener2.onProductDetailsResponse(com.android.billingclient.api.d_2.k,
                        new ArrayList());
                break;
            default:
                // The current thread is reset to default priority before the wrapped task runs.
                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
                Runnable task = (Runnable) payload;
                task.run();
        }

    }
}
