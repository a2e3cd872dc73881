/*
 * Runnable with four branches chosen by kind. Kind 0 forwards a billing result to the purchase
 * listener held by a connection's relay. Kind 1 applies an application status update to a device
 * connection. Kind 2 completes a sign-in reply: it resolves an account accessor and either hands
 * it with the scopes to the client state or reports failure. Any other kind delivers a task's
 * value to a success callback under a lock. The two constructors take the same values in different
 * orders, so callers must match the order to the kind.
 */
package billing;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import apiclient.ClientSignInState;
import apiclient.SignInCallbacks;
import apiclient.SignInHandler;

import authresponse.SignInReply;

import castclient.CastCallbacks;
import castclient.DeviceConnection;
import castclient.StatusCallback;

import castutils.DebugLogger;
import castutils.StatusUpdate;
import castutils.ValueUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.a_2;
import com.lorbetra.welvolor.iap.PurchaseUpdateForwarder;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.tasks.Task;

import common.AccountAccessor;
import common.AccountAccessorProxy;
import common.AccountResolution;
import common.Checks;
import common.RemoteClient;

import java.util.Set;

import playbilling.BillingLogger;

import signin.ClientBuilder;

import tasks.SuccessCallback;
import tasks.SuccessDispatch;

public final class DispatchRunner implements Runnable {

    public DispatchRunner(int i, Object o, Object o2) {
        kind = i;
        payload = o;
        extra = o2;
    }

    /**
     * The argument order is reversed here: the first object becomes extra and the second becomes
     * payload.
     */
    public DispatchRunner(Object o, Object o2, int i) {
        kind = i;
        extra = o;
        payload = o2;
    }

    @Override
    public void run() {
        // Stays null when the reply carries no binder, which sends kind 2 into the failure path.
        AccountAccessor accessor = null;
        switch (kind) {
            case 0:
                a_2 BillingServiceConnection = (a_2) payload;
                BillingResult billingResult = (BillingResult) extra;
                PurchaseUpdateForwarder listener = ((EventReceiver) BillingServiceConnection.d.receiver).listener;
                EventRelay br = BillingServiceConnection.d;
                // When no listener is set, the result is only logged and then dropped.
                if (listener != null) {
                    ((EventReceiver) br.receiver).listener.forwardPurchases(billingResult, null);
                } else {
                    ((EventReceiver) br.receiver).getClass();
                    BillingLogger.log("BillingClient", "No valid listener is set in BroadcastManager");
                }
                break;
            case 1:
                StatusCallback callback = (StatusCallback) payload;
                StatusUpdate status = (StatusUpdate) extra;
                DeviceConnection connection = callback.connection;
                DebugLogger logger = DeviceConnection.LOG;
                String text = status.text;
                // The stored status is replaced only when the new text differs from it.
                boolean changed = !ValueUtils.areEqual(text, connection.applicationStatus);
                if (changed) {
                    connection.applicationStatus = text;
                }
                DeviceConnection.LOG.debug("hasChanged=%b, mFirstApplicationStatusUpdate=%b", changed,
                        connection.firstApplicationStatusUpdate);
                CastCallbacks.StatusListener listener2 = connection.statusListener;
                // The listener fires on a change, or on the first update even when unchanged; for
                // example, a first update with identical text still notifies once.
                if (listener2 != null && (changed || connection.firstApplicationStatusUpdate)) {
                    listener2.onStatusUpdated();
                }
                // Cleared after every update, so later unchanged statuses stay silent.
                connection.firstApplicationStatusUpdate = false;
                break;
            case 2:
                SignInHandler handler = (SignInHandler) extra;
                SignInReply reply = (SignInReply) payload;
                ClientBuilder builder = SignInHandler.DEFAULT_BUILDER;
                // Whatever the outcome of the checks below, the handler's client is disconnected
                // once the reply has been handled.
                ConnectionResult connectionResult = reply.result;
                // A code of 0 continues to account resolution; any other value goes straight to
                // onSignInFailed.
                if (connectionResult.v == 0) {
                    AccountResolution resolution = reply.accountResolution;
                    // Once the first code passes, the resolution must be present; checkNotNull
                    // enforces this.
                    Checks.checkNotNull(resolution);
                    connectionResult = resolution.connectionResult;
                    if (connectionResult.v == 0) {
                        SignInCallbacks callbacks = handler.callbacks;
                        IBinder iBinder = resolution.accessorBinder;
                        if (iBinder != null) {
                            // the read loads the accessor base class
                            int baseValue = AccountAccessor.Base.VALUE;
                            // A binder in the same process yields its local AccountAccessor
                            // directly; otherwise a proxy wraps the binder.
                            IInterface queryLocalInterface = iBinder.queryLocalInterface(
                                    "com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof AccountAccessor) {
                                accessor = (AccountAccessor) queryLocalInterface;
                            } else {
                                accessor = new AccountAccessorProxy(iBinder);
                            }
                        }
                        Set set = handler.scopes;
                        ClientSignInState state = (ClientSignInState) callbacks;
                        // Both the accessor and the scopes are required; if either is missing, the
                        // error is logged and reported as a failure with ConnectionResult(4).
                        if (accessor != null && set != null) {
                            state.accountAccessor = accessor;
                            state.scopes = set;
                            // The accessor and scopes are stored before this check, so they stay
                            // on the state even when the service is not ready yet.
                            if (state.serviceReady) {
                                state.client.requestService(accessor, set);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from " +
                                    "onSignInSuccess", new Exception());
                            state.onSignInFailed(new ConnectionResult(4));
                        }
                    } else {
                        String valueOf = String.valueOf(connectionResult);
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve " +
                                "account failure: ".concat(valueOf), new Exception());
                        ((ClientSignInState) handler.callbacks).onSignInFailed(connectionResult);
                    }
                } else {
                    ((ClientSignInState) handler.callbacks).onSignInFailed(connectionResult);
                }
                ((RemoteClient) handler.client).disconnect();
                break;
            default:
                // Reading and invoking the listener under the dispatch lock keeps the null check
                // and the call together with respect to other code holding that lock.
                synchronized (((SuccessDispatch) extra).lock) {
                    SuccessCallback onSuccessListener = ((SuccessDispatch) extra).listener;
                    if (onSuccessListener != null) {
                        onSuccessListener.onSuccess(((Task) payload).l());
                    }
                }
        }
    }

    public final int kind;
    public final Object payload;
    public final Object extra;

}
