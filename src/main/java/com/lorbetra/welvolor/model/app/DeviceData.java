/*
 * Collects a snapshot of device and locale facts once, in the constructor, from build constants,
 * the default locale, the telephony service and the secure settings store, and exposes them
 * through getters. Each field starts as an empty string, so a lookup that fails or is skipped
 * leaves "" rather than null; the Android ID is the exception, since it takes whatever the
 * settings query returns. The constructor never fills the three install-attribution fields, so
 * they stay "" until their setters are called.
 */
package com.lorbetra.welvolor.model.app;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Currency;
import java.util.Locale;

public class DeviceData {

    private String currencyCode = "";
    private String device = "";
    private String carrier = "";
    private String deviceFamily = "";
    private String androidId = "";
    private String deviceLanguage = "";
    private String deviceCountry = "";
    private String appBuildNumber = "";
    private String appInstallTrackerName = "";
    private String appInstallNetwork = "";
    private String appInstallCampaign = "";

    public DeviceData(Context ctx) {
        this.device = Build.MODEL;
        try {
            // Currency.getInstance(Locale) throws IllegalArgumentException for a locale without a
            // supported country, e.g. language-only "en", and can return null for a country with
            // no currency; both cases keep the "" default.
            Currency currency = Currency.getInstance(Locale.getDefault());
            if (currency != null) this.currencyCode = currency.getCurrencyCode();
        } catch (IllegalArgumentException e) {
            // Locale has no supported country; currency code stays "".
        }

        // The manager is null-checked, and a null or empty operator name is ignored, so carrier
        // falls back to "".
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);

        if (tm != null) {
            String carrierName = tm.getNetworkOperatorName();
            if (carrierName != null && !carrierName.isEmpty()) this.carrier = carrierName;
        }
        this.deviceFamily = Build.MANUFACTURER;
        // Assigned directly, so a null from the settings query replaces the "" default.
        this.androidId = Settings.Secure.getString(ctx.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Read from the default locale at construction time; a later locale change is not
        // reflected, and country is "" for a language-only locale.
        this.deviceLanguage = Locale.getDefault().getLanguage();
        this.deviceCountry = Locale.getDefault().getCountry();
        // A fixed literal rather than a value read from the installed package.
        this.appBuildNumber = "2.7.3.7067";
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getAppBuildNumber() {
        return appBuildNumber;
    }

    public String getAppInstallCampaign() {
        return appInstallCampaign;
    }

    public String getAppInstallNetwork() {
        return appInstallNetwork;
    }

    public String getAppInstallTrackerName() {
        return appInstallTrackerName;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceCountry() {
        return deviceCountry;
    }

    public String getDeviceFamily() {
        return deviceFamily;
    }

    public String getDeviceLanguage() {
        return deviceLanguage;
    }

    /**
     * The install-attribution fields change only through these setters, which store the argument
     * as given, null included.
     */
    public void setAppInstallCampaign(String appInstallCampaign) {
        this.appInstallCampaign = appInstallCampaign;
    }

    public void setAppInstallNetwork(String appInstallNetwork) {
        this.appInstallNetwork = appInstallNetwork;
    }

    public void setAppInstallTrackerName(String appInstallTrackerName) {
        this.appInstallTrackerName = appInstallTrackerName;
    }
}
