/*
 * Runnable that switches on kind. Kind 0 reports a fixed billing result with an empty purchase
 * list to a purchases handler. Kind 1 fails a completion source with a timeout error. Any other
 * kind runs a deferred action.
 */
package billing;

import android.util.Log;

import apiclient.DeferredAction;

import com.android.billingclient.api.BillingResult;
import com.lorbetra.welvolor.iap.PurchasesQueryHandler;

import java.io.IOException;

import playbilling.ListConstants;
import playbilling.SharedInstance;
import playbilling.SharedInstances;

import tasks.CompletionSource;

public final class CallbackRunner implements Runnable {

    public CallbackRunner(int kind, Object data) {
        this.kind = kind;
        payload = data;
    }

    public final int kind;
    public final Object payload;

    @Override
    public void run() {
        switch (kind) {
            case 0:
                PurchasesQueryHandler forwarder = (PurchasesQueryHandler) payload;
                BillingResult billingResult = com.android.billingclient.api.d_2.k;
                // the read loads the holder class
                SharedInstance sharedInstance = SharedInstances.DEFAULT;
                forwarder.onPurchasesUpdated(billingResult, ListConstants.EMPTY);
                break;
            case 1:
                final CompletionSource key = (CompletionSource) payload;
                // The warning is logged only when trySetError returns true for this timeout error.
                if (key.trySetError(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                }
                break;
            default:
                ((DeferredAction) payload).perform();
        }
    }
}
