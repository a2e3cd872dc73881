/*
 * Callable that makes one remote billing service call with the stored API version, type, sku and
 * bundle, plus the package name taken from the client's e field. The service's result is returned
 * unchanged.
 */
package billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;

import java.util.concurrent.Callable;

public final class ServiceBundleCall implements Callable {

    public ServiceBundleCall(
            a_2 planRepoManager, int apiVersion, String type, String sku, b_2 listener,
            Bundle bundle) {
        billingClient = planRepoManager;
        this.apiVersion = apiVersion;
        this.type = type;
        this.sku = sku;
        this.bundle = bundle;
    }

    public final a_2 billingClient;
    public final int apiVersion;
    public final String type;
    public final String sku;
    public final Bundle bundle;

    @Override
    public Object call() throws RemoteException {
        a_2 planRepoManager = billingClient;
        return planRepoManager.f.t(apiVersion, planRepoManager.e.getPackageName(), type, sku,
                bundle);
    }
}
