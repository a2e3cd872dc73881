/*
 * Holds the body of an experiment request: a device token, the user's language, country, sex and
 * birth date, the app build, and three install-attribution values. The constructor copies each
 * argument as given, without checks. No getters or setters are declared, so the values stay as
 * constructed. The Gson annotations set the JSON keys, so deviceToken is written as "token" and
 * appBuildNumber as "build".
 */
package com.lorbetra.welvolor.net.requests.experiments;

import com.google.gson.annotations.SerializedName;

public class ExperimentRequest {

    private static final String PLATFORM_ANDROID = "android";
    private String platform;
    @SerializedName("token")
    private String deviceToken;

    private String language;
    private String country;
    private String sex;
    @SerializedName("date_of_birth")
    private String dateOfBirth;
    @SerializedName("build")
    private String appBuildNumber;
    @SerializedName("attribution_tracker_name")
    private String appInstallTrackerName;
    @SerializedName("attribution_network")
    private String appInstallNetwork;
    @SerializedName("attribution_campaign")
    private String appInstallCampaign;

    public ExperimentRequest(String deviceToken, String language, String country, String sex,
                             String dateOfBirth, String appBuildNumber, String appInstallTrackerName,
                             String appInstallNetwork, String appInstallCampaign) {
        // Platform is not a parameter, so every request built here reports "android".
        this.platform = PLATFORM_ANDROID;
        this.deviceToken = deviceToken;
        this.language = language;
        this.country = country;
        this.sex = sex;
        this.dateOfBirth = dateOfBirth;
        this.appBuildNumber = appBuildNumber;
        this.appInstallTrackerName = appInstallTrackerName;
        this.appInstallNetwork = appInstallNetwork;
        this.appInstallCampaign = appInstallCampaign;
    }
}
