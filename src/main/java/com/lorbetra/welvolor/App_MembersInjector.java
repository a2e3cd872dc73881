/*
 * Assigns each injected field of App through a static setter, one per field marked @Inject there;
 * the component calls them with its bindings while injecting the application.
 */
package com.lorbetra.welvolor;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.lorbetra.welvolor.abtesting.ReservoirManager;
import com.lorbetra.welvolor.core.currency.CurrencyProvider;
import com.lorbetra.welvolor.core.utils.LocaleUpdater;
import com.lorbetra.welvolor.db.Database;
import com.lorbetra.welvolor.firststart.jobs.DownloadTrailersJobs;
import com.lorbetra.welvolor.util.tracking.FacebookTracker;

/**
 * Writes the application's injected fields; DaggerAppComponent's injectApp calls these setters.
 */
public final class App_MembersInjector {
  /**
   * Only the static setters are used, so it is never instantiated.
   */
  private App_MembersInjector() {
  }

  /**
   * Writes the lateinit backing field directly; Kotlin exposes that field publicly for a public
   * lateinit property, which is what lets this Java code set it.
   */
  public static void injectDatabase(App instance, Database database) {
    instance.database = database;
  }

  public static void injectLocaleUpdater(App instance, LocaleUpdater localeUpdater) {
    instance.localeUpdater = localeUpdater;
  }

  public static void injectFirebaseRemoteConfig(App instance, FirebaseRemoteConfig firebaseRemoteConfig) {
    instance.firebaseRemoteConfig = firebaseRemoteConfig;
  }

  public static void injectCurrencyProvider(App instance, CurrencyProvider currencyProvider) {
    instance.currencyProvider = currencyProvider;
  }

  public static void injectFacebookTracker(App instance, FacebookTracker facebookTracker) {
    instance.facebookTracker = facebookTracker;
  }

  public static void injectReservoirManager(App instance, ReservoirManager reservoirManager) {
    instance.reservoirManager = reservoirManager;
  }

  /**
   * After this runs, getWorkManagerConfiguration can read the factory.
   */
  public static void injectParentWorkerFactory(App instance, ParentWorkerFactory parentWorkerFactory) {
    instance.parentWorkerFactory = parentWorkerFactory;
  }

  public static void injectDownloadTrailersJobs(App instance, DownloadTrailersJobs downloadTrailersJobs) {
    instance.downloadTrailersJobs = downloadTrailersJobs;
  }
}
