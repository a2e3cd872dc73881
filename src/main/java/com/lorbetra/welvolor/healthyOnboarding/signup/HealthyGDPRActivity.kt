/*
 * Shows a terms-and-privacy consent screen where a switch enables or disables the Continue button.
 * Pressing Continue reports an acceptance event, sets a fixed result code and finishes. An
 * optional isOldUser flag, read from a bundle extra, swaps the title and subtitle. The same flag
 * chooses which screen-view and acceptance event names are sent. Links inside the agreement text
 * are routed by URL substring to a web view dialog.
 */
package com.lorbetra.welvolor.healthyOnboarding.signup

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorbetra.welvolor.analytics.SCREEN_VIEW_EVENT
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.core.extentions.openWebViewAlertDialog
import com.lorbetra.welvolor.core.extentions.setHtmlText
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.di.InjectHelper
import timber.log.Timber
import javax.inject.Inject

class HealthyGDPRActivity : AppCompatActivity() {

    @Inject
    lateinit var sendEvent: SendEvent

    /**
     * Links are matched by substring, checked in order, so a URL containing both markers opens the
     * privacy policy. Any other link is only logged.
     */
    private val onTextClickListener: (view: View, url: String) -> Unit =
        { _, url ->
            when {
                url.contains("privacy-policy") -> openPrivacy()
                url.contains("terms-of-use") -> openTerms()
                else -> Timber.e("Unknown link has been clicked")
            }
        }

    private fun openPrivacy() {
        val uri = getString(R.string.privacy_policy_uri)
        openWebViewAlertDialog(uri)
    }

    private fun openTerms() {
        val uri = getString(R.string.terms_and_conditions_uri)
        openWebViewAlertDialog(uri)
    }

    private fun sendScreenViewEvent(isOldUser: Boolean) {
        if (isOldUser) {
            sendEvent.send(
                eventName = "termsConditions",
                properties = mapOf(SCREEN_VIEW_EVENT, SCREEN_NAME_TERMS_OLD)
            )
        } else {
            // Only the new-user path sends this extra Snowplow view event, and it goes out before
            // the regular screen-view event.
            val props = sendEvent.createSNPLPropertiesMap(eventType = "view", screenName = "onboardingTerms")
            sendEvent.sendSnowplowEvent(props)
            
            sendEvent.send(
                eventName = "onboardingTermsConditions",
                properties = mapOf(SCREEN_VIEW_EVENT, SCREEN_NAME_TERMS_NEW)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before sendScreenViewEvent below, or reading the lateinit sendEvent
        // throws UninitializedPropertyAccessException.
        InjectHelper.injectActivityFromAppModule(applicationContext, this)
        setContentView(R.layout.activity_healthy_gdpr)

        // Stays false when the intent, the bundle or the key is missing. For example, a bundle
        // without isOldUser keeps the layout's default texts and the new-user events.
        var isOldUser = false
        intent?.also {
            it.getBundleExtra(GDPR_BUNDLE)?.also { bundle ->
                if (bundle.containsKey(IS_OLD_USER)) {
                    isOldUser = bundle.getBoolean(IS_OLD_USER)
                    if (isOldUser) {
                        findViewById<TextView>(R.id.gdpr_title).text =
                            getText(R.string.GDPR_old_title)
                        findViewById<TextView>(R.id.gdpr_subtitle).text =
                            getText(R.string.GDPR_old_subtitle)
                    }
                }
            }
        }

        sendScreenViewEvent(isOldUser)

        findViewById<TextView>(R.id.gdpr_agree).also {
            val text = getString(R.string.GDPR_agree_terms_policies)
            it.setHtmlText(text, onTextClickListener)
        }

        // The button follows the switch on every change, so turning the switch off disables
        // Continue again.
        findViewById<Switch>(R.id.gdpr_toggle).setOnCheckedChangeListener { _, isChecked ->
            findViewById<Button>(R.id.continue_btn).isEnabled = isChecked
        }

        // isOldUser is captured once in onCreate, so the acceptance event reports the same user
        // type as the earlier screen view.
        findViewById<Button>(R.id.continue_btn).setOnClickListener {
            sendTermsAcceptedEvent(isOldUser)
            setResult(GDPR_RESULT_ACCEPTED)
            finish()
        }
    }

    fun sendTermsAcceptedEvent(isOldUser: Boolean) {
        if(isOldUser){
            sendEvent.send(
                eventName = "termsConditions_select",
                properties = mapOf(USER_ENGAGEMENT_EVENT, SCREEN_NAME_TERMS_OLD, EVENT_VALUE_GDPR)
            )
        }else{
            sendEvent.send(
                eventName = "onboardingTermsConditions_select",
                properties = mapOf(USER_ENGAGEMENT_EVENT, SCREEN_NAME_TERMS_NEW, EVENT_VALUE_GDPR)
            )
        }
    }

    companion object {
        const val GDPR_BUNDLE = "gdprBundle"
        const val IS_OLD_USER = "isOldUser"
        /**
         * Result code set when the user accepts, which a caller that started this screen for a
         * result can check.
         */
        const val GDPR_RESULT_ACCEPTED = 11235
        const val GDPR_REQUEST_CODE_EMAIL = 1
        const val GDPR_REQUEST_CODE_GMAIL = 3
        const val GDPR_REQUEST_CODE_FB = 2

        /**
         * Each pair is placed into the event property maps next to the event-type pair.
         */
        private val SCREEN_NAME_TERMS_OLD = "screenName" to "termsConditions"
        private val SCREEN_NAME_TERMS_NEW = "screenName" to "onboardingTermsConditions"
        private val EVENT_VALUE_GDPR = "eventValue" to "accepted"
    }

}
