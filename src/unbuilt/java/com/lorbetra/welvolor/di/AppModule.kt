/*
 * A Dagger module that supplies app-wide objects. The App instance passed in also serves as the
 * Context from which preferences, the inflater, carrier name and device data are built. Providers
 * marked @Singleton are cached by a singleton-scoped component, so they run once. getCarrier, the
 * two URL providers and provideNetworkDetailsProvider are unscoped and run again for every
 * injection. Qualifier annotations tell apart bindings that share a type, such as the three String
 * providers and the two SharedPreferences providers.
 */
package com.lorbetra.welvolor.di

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.preference.PreferenceManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.LayoutInflater

import com.lorbetra.welvolor.App
import com.lorbetra.welvolor.DayPartingStatus
import com.lorbetra.welvolor.abtesting.DeviceID
import com.lorbetra.welvolor.core.DeviceData
import com.lorbetra.welvolor.core.annotations.BaseUrl
import com.lorbetra.welvolor.core.annotations.BaseUrlQL
import com.lorbetra.welvolor.core.annotations.Carrier
import com.lorbetra.welvolor.core.annotations.DefaultSharedPreferences
import com.lorbetra.welvolor.core.currency.CurrencyProvider
import com.lorbetra.welvolor.core.utils.LocaleUpdater
import com.lorbetra.welvolor.core.utils.LocaleUpdaterImpl
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProvider
import com.lorbetra.welvolor.core.utils.resourceprovider.ResourceProviderImpl
import com.lorbetra.welvolor.firststart.FirstStartManager
import com.lorbetra.welvolor.firststart.FirstStartManagerImpl
import com.lorbetra.welvolor.firststart.jobs.DownloadTrailersJobs
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorageFactory
import com.lorbetra.welvolor.paywall.PayWallStorage
import com.lorbetra.welvolor.paywall.PayWallStorageImpl
import com.lorbetra.welvolor.ratings.RatingManagerImpl
import com.lorbetra.welvolor.ratings.RatingsContract
import com.lorbetra.welvolor.rx.MessageSubject
import com.lorbetra.welvolor.sales.SalesContentProvider
import com.lorbetra.welvolor.sales.SalesContentProviderImpl
import com.lorbetra.welvolor.ui.onboarding.IntroContentProvider
import com.lorbetra.welvolor.ui.onboarding.IntroContentProviderImpl
import com.lorbetra.welvolor.util.ActivityUtils
import com.lorbetra.welvolor.util.NetworkDetailsProviderImpl

import dagger.Module
import dagger.Provides

import java.util.Locale

import javax.inject.Singleton

/**
 * The constructor takes App, so Dagger cannot create this module itself. The caller must pass a
 * constructed instance when building the component.
 */
@Module
class AppModule(private val app: App) {

    /**
     * Created once with the module. provideDialogSubject returns this same object, so all
     * consumers share one MessageSubject.
     */
    private val messageSubject: MessageSubject = MessageSubject()

    @Provides
    @DefaultSharedPreferences
    @Singleton
    fun defaultSharedPreference(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @Singleton
    fun getApp(): App = app

    /**
     * Returns the App instance, so every Context injected from this graph is the application
     * context, never an activity.
     */
    @Provides
    @Singleton
    fun getApplicationContext(): Context = app

    /**
     * This provider is unscoped and is read again on each injection. It returns "" rather than
     * null when there is no telephony service or no operator name.
     */
    @Provides
    @Carrier
    fun getCarrier(context: Context) : String {
        // The cast allows null because getSystemService can return null when the service is not
        // available.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return if (telephonyManager != null) {
            val carrier = telephonyManager.networkOperatorName
            // Both a null and an empty operator name, for example with no SIM, become "".
            if (carrier != null && carrier.isNotEmpty()) carrier
            else ""
        } else { "" }
    }

    /**
     * As a singleton, this captures the locale, carrier and IDs at first injection, and later
     * locale changes do not reach the cached object.
     */
    @Provides
    @Singleton
    fun getDeviceData(context: Context, currencyProvider: CurrencyProvider, @Carrier carrier: String) : DeviceData {
        var deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val locale = Locale.getDefault()
        val deviceModel = Build.MODEL
        val currencyCode = currencyProvider.getCurrencyCode(locale)
        val deviceManufacturer = Build.MANUFACTURER
        // For a default locale with language "en" and country "US", country becomes "US" and
        // language becomes "en".
        val country = locale.country
        val language = locale.language
        val psuedoId = DeviceID.getUniquePsuedoID()

        // The arguments are positional, so their order must match DeviceData's constructor. The
        // fixed string literal goes in the sixth position.
        return DeviceData(deviceId,
                deviceModel,
                currencyCode,
                carrier,
                deviceManufacturer,
                "6.0.0.5211",
                country,
                language,
                psuedoId)
    }

    @Provides
    @Singleton
    fun getLayoutInflater(ctx: Context): LayoutInflater = LayoutInflater.from(ctx)

    @Provides
    @BaseUrl
    fun provideBaseUrl() = "https://api.sample-service.example/"

    @Provides
    @BaseUrlQL
    fun provideBaseUrlQL() = "https://api.sample-service.example/graphql"

    @Provides
    @Singleton
    fun provideDefaultSharedPreferences(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    @Provides
    @Singleton
    fun provideDialogSubject(): MessageSubject = messageSubject

    /**
     * First-start state lives in key-value storage created under the name "first_start" with the
     * application context.
     */
    @Provides
    @Singleton
    fun provideFirstStartManager(context: Context, trailerJob: DownloadTrailersJobs): FirstStartManager = FirstStartManagerImpl(KeyValueStorageFactory.create("first_start", context))

    @Provides
    @Singleton
    fun provideIntroContentProvider(): IntroContentProvider = IntroContentProviderImpl()

    @Provides
    @Singleton
    fun provideJsonUtil(context: Context): ActivityUtils.ReadJsonUtil = ActivityUtils.ReadJsonUtil(context)

    @Provides
    @Singleton
    fun provideLocaleDelegate(): LocaleUpdater = LocaleUpdaterImpl()

    /**
     * This provider is unscoped, so each injection gets a new instance. It is bound as the
     * concrete class, so consumers must ask for NetworkDetailsProviderImpl itself.
     */
    @Provides
    fun provideNetworkDetailsProvider(context: Context): NetworkDetailsProviderImpl = NetworkDetailsProviderImpl(context)

    @Provides
    @Singleton
    fun provideResourceProvider(context: Context): ResourceProvider = ResourceProviderImpl(context)

    /**
     * DayPartingStatus must be bindable in the component for this provider to resolve.
     */
    @Provides
    @Singleton
    fun provideSalesContentProvider(daypartingStatus: DayPartingStatus): SalesContentProvider = SalesContentProviderImpl(daypartingStatus)

    /**
     * The no-argument Handler attaches to the Looper of the thread that first runs this provider,
     * and throws if that thread has no Looper.
     */
    @Provides
    @Singleton
    fun providesHandler(): Handler = Handler()

    /**
     * This reads the default preferences directly rather than through the injected
     * SharedPreferences binding, so it shares that same file.
     */
    @Provides
    @Singleton
    fun providesPayWallStorage(context: Context): PayWallStorage = PayWallStorageImpl(PreferenceManager.getDefaultSharedPreferences(context))

    /**
     * This also uses the default preferences file, so rating data sits in the same store as the
     * other preferences bindings.
     */
    @Provides
    @Singleton
    fun providesRatingManager(context: Context): RatingsContract.Manager = RatingManagerImpl(PreferenceManager.getDefaultSharedPreferences(context))
}
