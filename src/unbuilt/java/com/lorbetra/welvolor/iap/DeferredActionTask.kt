/*
 * Runnable that does one of two jobs, chosen by its constructor: it forwards its stored values to
 * BillingManagerImpl.runInitiatePurchaseFlow, or it runs an event prediction for a text. The
 * prediction path lowercases the app label, builds features from the JSON payload, and asks
 * ModelRunner for one MTML_APP_EVENT_PREDICTION result. It records that result in
 * PredictionHistory under path and passes any result other than "other" to
 * QuizYesClickListener.Store. Payload and context are stored untyped and cast back in run, so they
 * must match the branch taskType picks.
 */
package com.lorbetra.welvolor.iap

import model.ModelRunner

import org.json.JSONObject

import prediction.PredictionHistory
import prediction.QuizYesClickListener
import prediction.ViewFeatures

import safety.CrashGuard

import sdk.SdkConfig

import utils.AppInfo

import java.util.Locale

class DeferredActionTask : Runnable {
    /** Selects the work done by [run]: 0 starts the purchase flow, anything else runs the event prediction. */
    @JvmField
    val taskType: Int
    /**
     * Holds a QuizYesClickListener or a BillingManagerImpl, depending on the constructor used.
     */
    @JvmField
    val context: Any?
    @JvmField
    val payload: Any
    @JvmField
    val text: String
    @JvmField
    val path: String

    /**
     * Sets taskType to 1, and run treats any nonzero value as the prediction branch.
     */
    constructor(payload: JSONObject, text: String, context: QuizYesClickListener, path: String) {
        this.taskType = 1
        this.payload = payload
        this.text = text
        this.context = context
        this.path = path
    }

    /**
     * Sets taskType to 0, and run hands all four values unchanged to runInitiatePurchaseFlow.
     */
    constructor(
        payload: ArrayList<*>,
        context: BillingManagerImpl,
        text: String,
        path: String
    ) {
        this.taskType = 0
        this.payload = payload
        this.context = context
        this.text = text
        this.path = path
    }

    override fun run() {
        when (this.taskType) {
            0 -> BillingManagerImpl.runInitiatePurchaseFlow(
                this.payload as ArrayList<*>,
                this.context as BillingManagerImpl,
                this.text,
                this.path
            )

            else -> {
                val payload = this.payload as JSONObject
                val text = this.text
                val context = this.context as QuizYesClickListener
                val path = this.path
                // When CrashGuard has disabled QuizYesClickListener, nothing is predicted or
                // recorded.
                if (CrashGuard.isDisabled(QuizYesClickListener::class.java)) {
                    return
                }

                // The inner catch swallows every Exception, so this outer handler only ever
                // receives non-Exception throwables such as Errors.
                try {
                    try {
                        val rawLanguage = AppInfo.getAppLabel(SdkConfig.getApplicationContext())
                        // A null label throws here and the inner catch swallows it, so the task
                        // ends silently.
                        if (rawLanguage == null) {
                            throw NullPointerException("null cannot be cast to non-null type java.lang.String")
                        }

                        val language = rawLanguage.lowercase(Locale.getDefault())
                        val textFeature = ViewFeatures.extractFeatures(language, payload)
                        val key = ViewFeatures.buildTextKey(text, context.screenName, language)
                        // Without features, nothing is predicted or recorded.
                        if (textFeature != null) {
                            val features = arrayOf(textFeature)
                            val keySet = arrayOf(key)
                            val task = ModelRunner.Task.MTML_APP_EVENT_PREDICTION
                            // One feature and one key go in, so only the first prediction is read.
                            val predictions = ModelRunner.predict(task, features, keySet)
                            if (predictions != null) {
                                val inferredResult = predictions[0]
                                // Every non-null result is recorded, even "other", before it is
                                // filtered below.
                                PredictionHistory.addPrediction(path, inferredResult)
                                if (inferredResult != "other") {
                                    QuizYesClickListener.Store.processPrediction(inferredResult, text, textFeature)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A failed prediction is ignored.
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(QuizYesClickListener::class.java, e)
                }
            }
        }
    }
}
