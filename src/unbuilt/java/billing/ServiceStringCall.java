/*
 * Callable that makes one remote billing service call with the client's package name and two
 * stored strings, returning the result unchanged.
 */
package billing;

import android.os.RemoteException;

import com.android.billingclient.api.a_2;

import java.util.concurrent.Callable;

public final class ServiceStringCall implements Callable {

    public ServiceStringCall(a_2 planRepoManager, String arg1, String arg2) {
        billingClient = planRepoManager;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    public final a_2 billingClient;
    public final String arg1;
    public final String arg2;

    @Override
    public Object call() throws RemoteException {
        a_2 planRepoManager = billingClient;
        return planRepoManager.f.G0(planRepoManager.e.getPackageName(), arg1, arg2);
    }

}
