/*
 * Combines a listener event that fires three format callbacks in order with a success continuation
 * that receives a token string. The continuation passes the token, the current time and the app
 * version to a_3.a and stores any non-null result under a key built from the app name and the
 * sender id. If the token differs from the cached one, it broadcasts a NEW_TOKEN intent for the
 * default app. It then yields a completed task that holds the token.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import firebase.AppInstance;
import messaging.AppMetadata;
import messaging.BroadcastProcessor;
import tasks.SuccessContinuation;
import tasks.Tasks;
import util.ListenerSet;

public final class FirebaseTokenUpdater implements ListenerSet.Event, SuccessContinuation {

  public final Object messaging;
  public final Object senderId;
  public final Object cachedToken;

  public FirebaseTokenUpdater(Object messaging, Object senderId, Object cachedToken) {
    this.messaging = messaging;
    this.senderId = senderId;
    this.cachedToken = cachedToken;
  }

  @Override
  public final void invoke(Object listener) {
    ((EventListener) listener).onVideoInputFormatChanged();
    ((EventListener) listener).onVideoInputFormatEvaluated();
    ((EventListener) listener).onDecoderInputFormatChanged();
  }

  @Override
  public final Task then(Object task) {

    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) messaging;
    String senderId = (String) this.senderId;
    com.google.firebase.messaging.a_2.a_3 cachedToken = (com.google.firebase.messaging.a_2.a_3) this.cachedToken;
    String token = (String) task;
    Context context = firebaseMessaging.d;
    com.google.firebase.messaging.a_2 store;
    // The shared FirebaseMessaging.l instance is created at most once, under the class lock, so
    // every continuation reuses the same one.
    synchronized (FirebaseMessaging.class) {
      if (FirebaseMessaging.l == null) {
        FirebaseMessaging.l = new com.google.firebase.messaging.a_2(context);
      }
      store = FirebaseMessaging.l;
    }
    AppInstance app = firebaseMessaging.a;
    app.checkNotDeleted();
    // The app named [DEFAULT] uses an empty name in the cache key, and any other app uses its
    // persistence key.
    String firebaseAppName = "[DEFAULT]".equals(app.name) ? "" : firebaseMessaging.a.persistenceKey();
    AppMetadata metadata = firebaseMessaging.i;
    String appVersion;
    // appVersion is filled lazily under the metadata lock, so populateAppVersion runs only while
    // the value is still null.
    synchronized (metadata) {
      if (metadata.appVersion == null) {
        metadata.populateAppVersion();
      }
      appVersion = metadata.appVersion;
    }
    synchronized (store) {
      String newToken =
          com.google.firebase.messaging.a_2.a_3.a(System.currentTimeMillis(), token, appVersion);
      if (newToken != null) {
        SharedPreferences.Editor editor = store.a.edit();
        String cacheKey = com.google.firebase.messaging.a_2.a(firebaseAppName, senderId);
        editor.putString(cacheKey, newToken);
        // commit writes the preference synchronously, so the value is saved before the broadcast
        // check below runs.
        editor.commit();
      }
    }

    // A broadcast goes out when there is no cached token or when its a field differs from the new
    // token, and only for the app named [DEFAULT]. Logging happens only when level 3, Log.DEBUG,
    // is enabled.
    if (cachedToken == null || !token.equals(((com.google.firebase.messaging.a_2.a_3) cachedToken).a)) {
      AppInstance defaultApp = firebaseMessaging.a;
      defaultApp.checkNotDeleted();
      if ("[DEFAULT]".equals(defaultApp.name)) {
        if (Log.isLoggable("FirebaseMessaging", 3)) {
          StringBuilder append = android.support.v4.media.d_2.l("Invoking onNewToken for app: ");
          app = firebaseMessaging.a;
          app.checkNotDeleted();
          Log.d("FirebaseMessaging", append.append(app.name).toString());
        }
        Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
        intent.putExtra("token", token);
        BroadcastProcessor r = new BroadcastProcessor(firebaseMessaging.d);
        r.process(intent);
      }
    }

    return Tasks.forResult(token);
  }
}
