/*
 * Handles connectivity broadcasts off the main thread. goAsync keeps the broadcast open after
 * onReceive returns, and a new thread does the work. It passes the intent and the system
 * ConnectivityManager to the handler's listener, then flushes the handler's pending work. Any
 * Exception is logged and published through the error callback. A second, nested catch means a
 * failure while publishing is only logged. The pending result is finished after both success and
 * caught exceptions.
 */
package app.filter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import logging.Logger;

public final class ConnectivityReceiver extends BroadcastReceiver {
  public final ConnectivityHandler handler;
  public final ErrorHandler errorCallback;

  public ConnectivityReceiver(ConnectivityHandler handler, DefaultErrorHandler callback) {
    this.handler = handler;
    this.errorCallback = callback;
  }

  @Override
  public final void onReceive(final Context context, final Intent intent) {
    final PendingResult result = goAsync();
    new Thread(new Runnable() {
      @Override
      public void run() {
        try {
          ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
          ((DefaultConnectivityListener) handler.listener).onConnectivityChanged(intent, connectivityManager);
          handler.flushPending();
        } catch (Exception ex) {
          Logger.error(ex, ConnectivityHandler.TAG, "Failed to process connectivity event.");
          // A cast or publish failure here is caught separately, so result.finish below still
          // runs.
          try {
            ((DefaultErrorHandler) errorCallback).publish(ex, Throwable.class);
          } catch (Exception e1) {
            Logger.error(e1, ConnectivityHandler.TAG, "Failed to log throwable.");
          }
        }
        result.finish();
      }
    }).start();
  }
}
