/*
 * Acknowledges a purchase token through the billing service when run as a Callable. It reports the
 * outcome to BillingManagerImpl.onAcknowledgeResult rather than through its return value, which is
 * always null. The request Bundle carries the library version string, and the reply Bundle's
 * response code and debug message become a new BillingResult.
 */
package billing;

import android.os.Bundle;

import app.callbacks.AcknowledgeListener;

import billingsupport.BillingHelper;
import billingsupport.BillingService;

import com.android.billingclient.api.BillingResult;
import com.lorbetra.welvolor.iap.BillingManagerImpl;

import java.util.concurrent.Callable;

public final class AcknowledgeTask implements Callable {
    public final AcknowledgeParams purchaseInfo;
    public final com.android.billingclient.api.a_2 client;
    public final AcknowledgeListener listener;

    @Override
    public final Object call() {
        String purchaseToken;
        com.android.billingclient.api.a_2 billingClient = this.client;
        AcknowledgeParams params = this.purchaseInfo;
        BillingResult billingResult;
        Bundle response;
        // Any exception while preparing or sending the request is logged and reported with the
        // static result d_2.j, and the reply parsing below is skipped.
        try {
            BillingService service = billingClient.f;
            String packageName = billingClient.e.getPackageName();
            purchaseToken = params.purchaseToken;
            String str = billingClient.b;
            Bundle bundle = new Bundle();
            bundle.putString("playBillingLibraryVersion", str);
            response = service.acknowledgePurchase(bundle, packageName, purchaseToken);
        } catch (Exception th) {
            BillingHelper.logError(th, "BillingClient", "Error acknowledge purchase!");
            billingResult = com.android.billingclient.api.d_2.j;
            BillingManagerImpl.onAcknowledgeResult(billingResult);
            return null;
        }
        // Both values are parsed from the reply Bundle, with "BillingClient" as the log tag.
        int responseCode = BillingHelper.getResponseCode(response, "BillingClient");
        String debugMessage = BillingHelper.getDebugMessage(response, "BillingClient");
        billingResult = new BillingResult();
        billingResult.a = responseCode;
        billingResult.b = debugMessage;
        BillingManagerImpl.onAcknowledgeResult(billingResult);
        return null;
    }

    public AcknowledgeTask(com.android.billingclient.api.a_2 billingClient, AcknowledgeParams params, AcknowledgeListener listener) {
        this.client = billingClient;
        this.purchaseInfo = params;
        this.listener = listener;
    }
}
