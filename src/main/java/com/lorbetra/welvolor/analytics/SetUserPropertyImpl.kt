/*
 * Sends user properties to analytics SDKs. Plain properties go only to Firebase Analytics, while
 * each experiment goes to both Appboy and Amplitude under the same prefixed name. Each call
 * fetches the SDK instance anew, so nothing is kept between calls.
 */
package com.lorbetra.welvolor.analytics

import android.content.Context

import com.amplitude.api.Amplitude
import com.appboy.Appboy
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class SetUserPropertyImpl @Inject constructor(private val context: Context) :
    SetUserProperty {

    override fun set(propertyName: String, propertyValue: String?) {
        val firebase = FirebaseAnalytics.getInstance(context)
        firebase.setUserProperty(propertyName, propertyValue)
    }

    override fun setExperiments(experimentName: String, variation: String) {
        val json = JSONObject()
        try {
            json.put("[AsanaTest] $experimentName", variation)
        } catch (exception: JSONException) {
            Timber.e(exception, "Unable to create configuration JSON Object for Amplitude.")
        }

        // The ?. chain skips the attribute when getInstance or currentUser yields null.
        Appboy.getInstance(context)?.currentUser
            ?.setCustomUserAttribute("[AsanaTest] $experimentName", variation)

        Amplitude.getInstance()?.setUserProperties(json)
    }
}
