/*
 * Keeps one shared Custom Tabs client and session in static fields, guarded by a ReentrantLock. A
 * connection warms up the service, stores the client and binds a session, and a disconnect clears
 * both under the lock. postNavigation binds a session if needed and then hints the next URL with
 * mayLaunchUrl.
 */
package browser;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

import customtabs.TabsCallback;
import customtabs.TabsClient;
import customtabs.TabsServiceConnection;
import customtabs.TabsSession;

import java.util.concurrent.locks.ReentrantLock;

public final class SessionConnection extends TabsServiceConnection
{
    public static TabsClient client;
    public static TabsSession session;
    public static final ReentrantLock lock = new ReentrantLock();

    @Override
    public void onClientConnected(ComponentName componentName, TabsServiceConnection.ConnectedClient connectedClient) {
        nj.j_2.f(componentName, "name");
        try {
            // A failed warmup is ignored, and the client is still stored and a session bound.
            connectedClient.service.warmup();
        } catch (RemoteException ignored) {
        }
        SessionConnection.client = connectedClient;
        SessionConnection.SessionHelper.bindSession();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        nj.j_2.f(componentName, "componentName");
        // Clearing both fields under the lock keeps bindSession and postNavigation from using a
        // session whose service is gone.
        SessionConnection.lock.lock();
        SessionConnection.client = null;
        SessionConnection.session = null;
        SessionConnection.lock.unlock();
    }

    public static final class SessionHelper {
        public static void postNavigation(Uri Intent) {
            // This tries to create a session first, so a URL can be hinted right after the client
            // connects without a separate bind.
            SessionConnection.SessionHelper.bindSession();
            SessionConnection.lock.lock();
            TabsSession session = SessionConnection.session;
            // Without a session, because no client is connected or newSession failed, the hint is
            // silently skipped.
            if (session != null) {
                Bundle bundle = new Bundle();
                PendingIntent sessionIntent = session.sessionId;
                // The session id extra is added only when the session carries a PendingIntent.
                if (sessionIntent != null) {
                    bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionIntent);
                }
                try {
                    // mayLaunchUrl is only a hint, so a RemoteException is swallowed and the lock
                    // is still released below.
                    session.service.mayLaunchUrl(session.callback, Intent, bundle);
                } catch (RemoteException ignored) {
                }
            }
            SessionConnection.lock.unlock();
        }

        // Creates a session from the connected client if none exists yet.
        public static void bindSession() {
            SessionConnection.lock.lock();

            // Created at most once per connection. Without a connected client, or if newSession fails, session
            // stays null and the next call retries.
            if (SessionConnection.session == null) {
                TabsClient tabsClient = SessionConnection.client;
                if (tabsClient != null) {
                    TabsCallback callback = new TabsCallback();
                    TabsSession newSession = null;
                    boolean sessionCreated;
                    try {
                        sessionCreated = tabsClient.service.newSession(callback);
                    } catch (RemoteException e) {
                        sessionCreated = false;
                    }
                    if (sessionCreated) {
                        newSession = new TabsSession(tabsClient.service, callback, tabsClient.componentName);
                    }
                    SessionConnection.session = newSession;
                }
            }
            SessionConnection.lock.unlock();
        }
    }
}
