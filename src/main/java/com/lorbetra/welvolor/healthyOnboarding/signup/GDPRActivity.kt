/*
 * Shows a terms-and-privacy consent screen. The Continue button is enabled only while the consent
 * switch is on. Pressing it sends an acceptance event, sets GDPR_RESULT_ACCEPTED as the result and
 * closes the screen. An optional bundle flag, isOldUser, swaps the title and subtitle for
 * returning users and chooses which screen name the acceptance event reports. Links inside the
 * agreement text open the privacy policy or the terms in a web dialog, and a screen-view event is
 * sent on every onCreate.
 */
package com.lorbetra.welvolor.healthyOnboarding.signup

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.analytics.USER_ENGAGEMENT_EVENT
import com.lorbetra.welvolor.core.extentions.openWebViewAlertDialog
import com.lorbetra.welvolor.core.extentions.setHtmlText
import com.lorbetra.welvolor.daypartsonboarding.R
import com.lorbetra.welvolor.di.InjectHelper
import javax.inject.Inject

class GDPRActivity : AppCompatActivity() {

    /**
     * Set by the injection call in onCreate; any use before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var sendEvent: SendEvent

    /**
     * Callers launch this screen with one of the request codes and check for GDPR_RESULT_ACCEPTED;
     * closing it any other way leaves Android's default RESULT_CANCELED.
     */
    companion object {
        /**
         * Each entry is a key-value Pair, so the entries can be passed straight to mapOf in
         * sendTermsAcceptedEvent.
         */
        private val EVENT_VALUE_GDPR = "eventValue" to "accepted"
        private val SCREEN_NAME_TERMS_NEW = "screenName" to "onboardingTermsConditions"
        private val SCREEN_NAME_TERMS_OLD = "screenName" to "termsConditions"
        const val GDPR_REQUEST_CODE_FB = 2
        const val GDPR_REQUEST_CODE_GMAIL = 3
        const val GDPR_REQUEST_CODE_EMAIL = 1
        const val GDPR_RESULT_ACCEPTED = 11235
        const val GDPR_BUNDLE = "gdprBundle"
        const val IS_OLD_USER = "isOldUser"
    }

    /**
     * Runs after every finish call, including the one from Continue, so closing always slides
     * right-in and left-out.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before sendScreenViewEvent below, which reads the injected sendEvent.
        InjectHelper.injectActivityFromAppModule(applicationContext, this)
        setContentView(R.layout.activity_healthy_gdpr)
        // Stays false when the bundle or the key is missing; the Continue handler captures the
        // value set here.
        var isOldUser = false

        intent?.getBundleExtra(GDPR_BUNDLE)?.let { extra ->
            if (extra.containsKey(IS_OLD_USER)) {
                isOldUser = extra.getBoolean(IS_OLD_USER)
                // The texts change only for returning users; otherwise the layout's own texts
                // stay.
                if (isOldUser) {
                    findViewById<TextView>(R.id.gdpr_title).text = getText(R.string.GDPR_old_title)
                    findViewById<TextView>(R.id.gdpr_subtitle).text = getText(R.string.GDPR_old_subtitle)
                }
            }
        }

        sendScreenViewEvent(isOldUser)

        findViewById<TextView>(R.id.gdpr_agree).run {
            setHtmlText(getString(R.string.GDPR_agree_terms_policies), onTextClickListener)
        }

        // Keeps Continue's enabled state matched to the switch, so turning the switch off disables
        // the button again.
        findViewById<Switch>(R.id.gdpr_toggle).setOnCheckedChangeListener { toggle: CompoundButton, isChecked: Boolean ->
            findViewById<Button>(R.id.continue_btn).isEnabled = isChecked
        }

        // setResult must come before finish, or the caller would not receive the accepted result.
        findViewById<Button>(R.id.continue_btn).setOnClickListener {
            sendTermsAcceptedEvent(isOldUser)
            setResult(GDPR_RESULT_ACCEPTED)
            finish()
        }
    }

    /**
     * Chooses the link by substring, and privacy is tested first, so a value containing both
     * markers opens the privacy policy. The unknown branch returns Unit so that every branch has
     * the same type.
     */
    private val onTextClickListener = { view: View, value: String ->
        when {
            value.contains("privacy-policy") -> openPrivacy()
            value.contains("terms-of-use") -> openTerms()
            else -> {
                timber.log.Timber.e("Unknown link has been clicked")
                Unit
            }
        }
    }

    private fun openPrivacy() {
        openWebViewAlertDialog(getString(R.string.privacy_policy_uri))
    }

    private fun openTerms() {
        openWebViewAlertDialog(getString(R.string.terms_and_conditions_uri))
    }

    private fun sendScreenViewEvent(isOldUser: Boolean) {
        val properties = sendEvent.createSNPLPropertiesMap("view", "onboardingTerms")
        sendEvent.sendSnowplowEvent(properties)
    }

    /**
     * Builds a three-entry map from the shared USER_ENGAGEMENT_EVENT pair, a screen name and
     * eventValue=accepted. For example, a returning user produces "termsConditions_select" with
     * screenName=termsConditions; if two pairs had the same key, mapOf would keep the later one.
     */
    fun sendTermsAcceptedEvent(isOldUser: Boolean) {
        val eventMap: Map<String, String>
        val eventName: String
        if (isOldUser) {
            eventMap = mapOf(USER_ENGAGEMENT_EVENT, SCREEN_NAME_TERMS_OLD, EVENT_VALUE_GDPR)
            eventName = "termsConditions_select"
        } else {
            eventMap = mapOf(USER_ENGAGEMENT_EVENT, SCREEN_NAME_TERMS_NEW, EVENT_VALUE_GDPR)
            eventName = "onboardingTermsConditions_select"

        }
        sendEvent.send(eventName, eventMap)
    }
}
