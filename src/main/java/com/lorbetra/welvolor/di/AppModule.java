/*
 * Builds the objects the application-wide graph shares: the App and its Context, default
 * SharedPreferences and the stores that wrap them, a main-thread Handler, a LayoutInflater, the
 * server base URLs, the carrier name and a DeviceData snapshot. The single App given to the
 * constructor backs the Context binding, and the module keeps one MessageSubject for its whole
 * life. Methods marked @Singleton yield one instance per component. The carrier, the base URLs and
 * the network details provider are produced again on each request. The AppModule_*Factory classes
 * call these methods and reject a null result.
 */
package com.lorbetra.welvolor.di;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;

import com.lorbetra.welvolor.App;
import com.lorbetra.welvolor.DayPartingStatus;
import com.lorbetra.welvolor.abtesting.DeviceID;
import com.lorbetra.welvolor.core.DeviceData;
import com.lorbetra.welvolor.core.annotations.BaseUrl;
import com.lorbetra.welvolor.core.annotations.BaseUrlQL;
import com.lorbetra.welvolor.core.annotations.Carrier;
import com.lorbetra.welvolor.core.annotations.DefaultSharedPreferences;
import com.lorbetra.welvolor.core.currency.CurrencyProvider;
import com.lorbetra.welvolor.core.utils.LocaleUpdater;
import com.lorbetra.welvolor.core.utils.LocaleUpdaterImpl;
import com.lorbetra.welvolor.core.utils.NetworkDetailsProviderImpl;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider;
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProviderImpl;
import com.lorbetra.welvolor.firststart.FirstStartManager;
import com.lorbetra.welvolor.firststart.FirstStartManagerImpl;
import com.lorbetra.welvolor.firststart.jobs.DownloadTrailersJobs;
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory;
import com.lorbetra.welvolor.paywall.PayWallStorage;
import com.lorbetra.welvolor.paywall.PayWallStorageImpl;
import com.lorbetra.welvolor.ratings.RatingManagerImpl;
import com.lorbetra.welvolor.ratings.RatingsContract;
import com.lorbetra.welvolor.rx.MessageSubject;
import com.lorbetra.welvolor.sales.SalesContentProvider;
import com.lorbetra.welvolor.sales.SalesContentProviderImpl;
import com.lorbetra.welvolor.util.ActivityUtils;

import java.util.Locale;

import javax.inject.Singleton;

import kotlin.jvm.internal.Intrinsics;

import androidx.preference.PreferenceManager;

public final class AppModule {
    private final App app;
    private final MessageSubject messageSubject = new MessageSubject();

    public AppModule(App app) {
        // Rejects a null app at once, because the App and Context bindings both return this field.
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
    }

    @DefaultSharedPreferences
    @Singleton
    public final SharedPreferences defaultSharedPreference(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PreferenceManager.getDefaultSharedPreferences(context);

    }

    @Singleton
    public final App getApp() {
        return app;
    }

    @Singleton
    public final Context getApplicationContext() {
        // App is the application Context. This method and getApp return the same object.
        return app;
    }


    /**
     * The system property welvolor.baseUrlQL, where set, points the app at another GraphQL server.
     */
    @BaseUrlQL
    public final String provideBaseUrlQL() {
        // Not marked @Singleton, so the property is read again on each request; when it is not
        // set, the fallback URL is returned.
        return System.getProperty("welvolor.baseUrlQL", "https://api.service.example/graphql");
    }

    @Singleton
    public final SharedPreferences provideDefaultSharedPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(context)");

        return preferences;
    }

    @Singleton
    public final FirstStartManager provideFirstStartManager(Context context, DownloadTrailersJobs trailerJob) {
        // State lives in the key-value store named first_start. Renaming that name would leave
        // values stored earlier unread.
        return new FirstStartManagerImpl(KeyValueStorageFactory.Companion.create("first_start", context));
    }

    @Singleton
    public final MessageSubject provideDialogSubject() {
        return messageSubject;
    }

    @Singleton
    public final LocaleUpdater provideLocaleDelegate() {
        return new LocaleUpdaterImpl();
    }

    @Singleton
    public final ResourceProvider provideResourceProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ResourceProviderImpl(context);
    }

    @Singleton
    public final SalesContentProvider provideSalesContentProvider(DayPartingStatus daypartingStatus) {
        Intrinsics.checkNotNullParameter(daypartingStatus, "daypartingStatus");
        return new SalesContentProviderImpl(daypartingStatus);
    }

    @Singleton
    public final Handler providesHandler() {
        // Bound to the main Looper, so posted Runnables run on the main thread no matter which
        // thread posts them.
        return new Handler(Looper.getMainLooper());
    }

    @Singleton
    public final PayWallStorage providesPayWallStorage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Paywall state, and rating state below, share the default preference file with the two
        // bindings above, so their keys must not collide with other users of that file.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(context)");

        return new PayWallStorageImpl(preferences);
    }

    @Singleton
    public final RatingsContract.Manager providesRatingManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(context)");

        return new RatingManagerImpl(preferences);
    }

    @Singleton
    public final ActivityUtils.ReadJsonUtil provideJsonUtil(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ActivityUtils.ReadJsonUtil(context);
    }


    @Carrier
    public final String getCarrier(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Starts empty and stays empty when TelephonyManager is missing or the operator name is
        // null or empty. The result is therefore never null, and the factory's null check always
        // passes.
        String carrier = "";

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            String operatorName = telephonyManager.getNetworkOperatorName();
            if (operatorName != null && operatorName.length() > 0) {
                carrier = operatorName;
            }
        }
        return carrier;
    }

    @Singleton
    @SuppressLint("HardwareIds")
    public final DeviceData getDeviceData(
            Context context,
            CurrencyProvider currencyProvider,
            @Carrier String carrier
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(currencyProvider, "currencyProvider");
        Intrinsics.checkNotNullParameter(carrier, "carrier");

        @SuppressLint("HardwareIds")
        // A host without an ANDROID_ID answers null, which DeviceData (a Kotlin String) refuses.
        String androidId = java.util.Objects.toString(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), "");
        // The default Locale is read once here, and because DeviceData is @Singleton, the
        // currency, country and language taken from it stay as they were at build time. For
        // example, a device set to fr_FR yields country FR and language fr.
        Locale locale = Locale.getDefault();
        // Every argument is positional and most are Strings, so swapping two of them still
        // compiles; the order must match DeviceData's constructor.
        return new DeviceData(
                androidId,
                Build.MODEL,
                currencyProvider.getCurrencyCode(locale),
                carrier,
                Build.MANUFACTURER,
                "6.13.1.7137",
                locale.getCountry(),
                locale.getLanguage(),
                DeviceID.getUniquePsuedoID(),
                "",
                "",
                ""
        );

    }

    @Singleton
    public final LayoutInflater getLayoutInflater(Context context) {
        Intrinsics.checkNotNullParameter(context, "ctx");
        // When given the application Context, LayoutInflater.from inflates views with the
        // application's theme rather than an activity's.
        return LayoutInflater.from(context);
    }

    public final NetworkDetailsProviderImpl provideNetworkDetailsProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new NetworkDetailsProviderImpl(context);
    }

    /**
     * The system property welvolor.baseUrl, where set, points the app at another REST server.
     */
    @BaseUrl
    public final String provideBaseUrl() {
        return System.getProperty("welvolor.baseUrl", "https://api.service.example/");
    }

}
