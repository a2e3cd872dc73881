/*
 * Callback pair that reports billing setup completion with its result, or a lost service
 * connection.
 */
package billing;

import com.android.billingclient.api.BillingResult;

public interface BillingSetupListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult result);

}
