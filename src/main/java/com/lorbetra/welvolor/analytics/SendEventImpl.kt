/*
 * Builds analytics property maps and sends events to Snowplow through SnowplowManager or to
 * Firebase Analytics. The builder methods return maps keyed by property name, and optional
 * arguments that are null are left out. Each send method first calls checkUserId and then picks a
 * session update from the map's values. After that it either resolves and tracks a Snowplow event
 * or copies the map into a Bundle for Firebase. The one mutable state, appUserId, is set by
 * setAmplitudeUserId and cleared by resetUserId; while it is null, every send starts an
 * asynchronous fetch from UserManager.
 */
package com.lorbetra.welvolor.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lorbetra.welvolor.analytics.snowplow.SnowPlowContext
import com.lorbetra.welvolor.analytics.snowplow.SnowplowManager
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.user.apiclient.UserManager
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import javax.inject.Inject

//      region Logger
//      endregion
@SuppressLint("MissingPermission")
class SendEventImpl @Inject constructor(context: Context,
                                        private val userManager: UserManager,
                                        private val snowplowManager: SnowplowManager)
   : SendEvent {
   /**
    * One FirebaseAnalytics instance, taken from the injected context at construction and reused by
    * every Firebase call below.
    */
   private val firebase = FirebaseAnalytics.getInstance(context)
   /**
    * Holds the string form of the numeric user id. Null means unknown, and each send then tries to
    * fetch it.
    */
   private var appUserId: String? = null

   /**
    * eventType is always written; every other argument is written under a key spelled exactly like
    * its parameter, and only when it is non-null. For example, eventType "click" and screenName
    * "home" with all else null yield {eventType=click, screenName=home}, so a receiver sees an
    * absent key both for null and for a value that was never passed.
    */
   override fun createSNPLPropertiesMap(
      eventType: String, screenName: String?, screenContentType: String?,
      screenContentId: String?, elementName: String?, elementType: String?, elementIdType: String?,
      elementId: String?, elementPosition: String?, elementMaxPosition: String?,
      contentType: String?, contentId: String?, contentPosition: String?, contentMaxPosition: String?,
      eventValue: String?, eventAction: String?, clickType: String?, AuthStatus: String?,
      AuthType: String?, AuthMethod: String?, product: String?, price: String?, currency: String?,
      is_trial: String?, is_introductory_price: String?, ConversionStatus: String?, destination: String?,
      name: String?, searchTerm: String?
   )
      : Map<String, String> {
      return buildMap {
         put("eventType", eventType)
         screenName
            ?.let { put("screenName", it) }
         screenContentType
            ?.let { put("screenContentType", it) }
         screenContentId
            ?.let { put("screenContentId", it) }
         elementName
            ?.let { put("elementName", it) }
         elementType
            ?.let { put("elementType", it) }
         elementIdType
            ?.let { put("elementIdType", it) }
         elementId
            ?.let { put("elementId", it) }
         elementPosition
            ?.let { put("elementPosition", it) }
         elementMaxPosition
            ?.let { put("elementMaxPosition", it) }
         contentType
            ?.let { put("contentType", it) }
         contentId
            ?.let { put("contentId", it) }
         contentPosition
            ?.let { put("contentPosition", it) }
         contentMaxPosition
            ?.let { put("contentMaxPosition", it) }
         eventValue
            ?.let { put("eventValue", it) }
         eventAction
            ?.let { put("eventAction", it) }
         clickType
            ?.let { put("clickType", it) }
         AuthStatus
            ?.let { put("AuthStatus", it) }
         AuthType
            ?.let { put("AuthType", it) }
         AuthMethod
            ?.let { put("AuthMethod", it) }
         product
            ?.let { put("product", it) }
         price
            ?.let { put("price", it) }
         currency
            ?.let { put("currency", it) }
         is_trial
            ?.let { put("is_trial", it) }
         is_introductory_price
            ?.let { put("is_introductory_price", it) }
         ConversionStatus
            ?.let { put("ConversionStatus", it) }
         destination
            ?.let { put("destination", it) }
         name
            ?.let { put("name", it) }
         searchTerm
            ?.let { put("searchTerm", it) }
      }
   }

   /**
    * eventType and screenName are always present; eventValue, contentType and contentId appear
    * only when they are non-null.
    */
   override fun createCastPropertiesMap(
      eventTypeValue: String, screenNameValue: String,
      eventValue: String?, contentType: String?, contentId: String?
   ):
      Map<String, String> {
      return buildMap {
         put("eventType", eventTypeValue)
         put("screenName", screenNameValue)
         eventValue?.let { put("eventValue", it) }
         contentType?.let { put("contentType", it) }
         contentId?.let { put("contentId", it) }
      }
   }

   /**
    * Produces the same keys, by the same null rule, as createCastPropertiesMap.
    */
   override fun createPropertiesMap(
      eventTypeValue: String, screenNameValue: String,
      eventValue: String?, contentType: String?, contentId: String?
   ):
      Map<String, String> {
      return buildMap {
         put("eventType", eventTypeValue)
         put("screenName", screenNameValue)
         eventValue?.let { put("eventValue", it) }
         contentType?.let { put("contentType", it) }
         contentId?.let { put("contentId", it) }
      }
   }

   /**
    * Unlike the flat builders, this returns a nested map with a fixed eventType of "view" and
    * snake_case keys under "screen_context". sendCompositeToFirebase turns that inner map into a
    * child Bundle.
    */
   override fun createBingWorkoutPropertiesMap(
      screenName: String,
      screenContentType: String
   ): Map<String, Any> {
      return buildMap {
         put("eventType", "view")
         put(
            "screen_context", buildMap {
               put("screen_name", screenName)
               put("screen_content_type", screenContentType)
            }
         )
      }
   }

   /**
    * The two required values are always set; the five element and event fields are added only when
    * they are non-null.
    */
   override fun createBGMusicPropertiesMap(
      eventTypeValue: String,
      screenNameValue: String,
      eventValue: String?,
      elementPosition: String?,
      elementMaxPosition: String?,
      elementName: String?,
      elementType: String?
   ): Map<String, String> {
      return buildMap {
         put("eventType", eventTypeValue)
         put("screenName", screenNameValue)
         eventValue?.let { put("eventValue", it) }
         elementPosition?.let { put("elementPosition", it) }
         elementMaxPosition?.let { put("elementMaxPosition", it) }
         elementName?.let { put("elementName", it) }
         elementType?.let { put("elementType", it) }
      }
   }

   /**
    * Each playback counter is passed as a string and is added only when it is non-null, so a zero
    * count must be passed as "0" to be recorded.
    */
   override fun createWorkoutMetaPropertiesMap(eventTypeValue: String, screenNameValue: String,
                                               contentType: String?, forwardScroll: String?,
                                               backScroll: String?, forwardClick: String?,
                                               backClick: String?, pause: String?,
                                               totalTimePlayed: String?, broadcastedTime: String?,
                                               contentId: String?): Map<String, String>{
      return buildMap {
         put("eventType", eventTypeValue)
         put("screenName", screenNameValue)
         contentType?.let { put("contentType", it) }
         contentId?.let { put("contentId", it) }
         forwardScroll?.let { put("forwardScroll", it) }
         backScroll?.let { put("backScroll", it) }
         forwardClick?.let { put("forwardClick", it) }
         backClick?.let { put("backClick", it) }
         pause?.let { put("pause", it) }
         totalTimePlayed?.let { put("totalTimePlayed", it) }
         broadcastedTime?.let { put("broadcastedTime", it) }
      }
   }

   /**
    * containsValue matches map values, not keys. A value of "musicPlayer" or "lockScreen" under
    * any key counts as background and only refreshes the session timestamp; anything else runs a
    * full session update. Every exception from the session update, from event resolution or from
    * tracking is caught and logged at debug level, so callers never see a failure.
    */
   override fun sendSnowplowEvent(properties: Map<String, String>){
      checkUserId()
      try {
         if(!properties.containsValue("musicPlayer") && !properties.containsValue("lockScreen") && !properties.containsValue("lockScreen")){
            updateSession(false)
         }else{
            updateSession(true)
         }
         // A map without eventType passes an empty string to resolveEvent; when no event comes
         // back, nothing is tracked and nothing is logged.
         val event = snowplowManager.resolveEvent(properties["eventType"] ?: "")
         if (event != null) {
            event.prepareEvent(properties)
            snowplowManager.trackEvent(event)
         }
      }catch (e: Exception){
         Timber.d(e.localizedMessage)
      }

   }

   override fun sendCustomContextsSnowplowEvent(
      properties: Map<String, String>,
      contexts: List<Any>
   ) {
      checkUserId()
      // Runs outside the try block; list elements that are not SnowPlowContext are dropped without
      // notice.
      val snowplowContexts = contexts.filterIsInstance<SnowPlowContext>()
      try{
         // The same background rule as sendSnowplowEvent, written with the branches inverted.
         if(properties.containsValue("musicPlayer") || properties.containsValue("lockScreen") || properties.containsValue("lockScreen")){
            updateSession(true)
         }else{
            updateSession(false)
         }

         val event = snowplowManager.resolveEvent(properties["eventType"] ?: "")
         if (event != null) {
            // This path calls prepareData, whereas sendSnowplowEvent calls prepareEvent.
            event.prepareData(properties)
            // Custom contexts are attached only when at least one SnowPlowContext survived the
            // filter.
            if(snowplowContexts.isNotEmpty()){
               event.setCustomContextsList(snowplowContexts)
            }
            snowplowManager.trackEvent(event)
         }
      }catch (e: Exception){
         Timber.d(e.localizedMessage)
      }
   }

   override fun setAmplitudeUserId(id: Long) {
      // appUserId is assigned before the tracker call, so even if setUserId throws, checkUserId
      // stops fetching the id.
      this.appUserId = id.toString()
      try {
         snowplowManager.setUserId(id.toString())
      } catch (e: Exception) {
         Timber.d( "failed to add userid in Amplitude")
      }
   }

   override fun setUserExperiments(experiments: List<AnalyticsExperimentsModel>) {
      snowplowManager.setExperimentsContexts(experiments)
   }

   /**
    * Sets the AppUserId if not already set.
    */
   private fun checkUserId(){
      if(appUserId == null){
         // The fetch runs in GlobalScope and the caller does not wait for it, so the event that
         // triggered it is sent before the id is set. Several sends made while the id is still
         // null can each launch a fetch.
         GlobalScope.launch {
            when (val r = userManager.getUserId()) {
               is Success -> {
                  // The Success payload is cast to Number and narrowed to Long. A non-Success
                  // result leaves appUserId null, so the next send tries again.
                  setAmplitudeUserId((r.data as Number).toLong())
               }
               else -> Unit
            }
         }
      }
   }

   /**
    * Clears the local id and gives Snowplow an empty id; the next send then fetches the id again
    * through checkUserId.
    */
   override fun resetUserId() {
      this.appUserId = null
      snowplowManager.setUserId("")
   }

   /**
    * false calls userManager.updateSession(); true calls only updateSessionTimestamp().
    */
   fun updateSession(isBackground: Boolean){
      if(!isBackground) {
         userManager.updateSession()
      } else {
         userManager.updateSessionTimestamp()
      }
   }

   override fun send(eventName: String, properties: Map<String, String>) {
      checkUserId()
      // The Firebase path uses a different set of background values from the Snowplow path:
      // "workoutMenu", "workoutPlayer2" and "workoutMenuMusic". Events sent here go only to
      // Firebase.
      val backgroundAction = properties.containsValue("workoutMenu") || properties.containsValue("workoutPlayer2") || properties.containsValue("workoutMenuMusic")
      updateSession(backgroundAction)
      sendToFirebase(eventName, properties)
   }

   override fun sendComposite(eventName: String, properties: Map<String, Any>) {
      checkUserId()
      // containsValue inspects top-level values only. A "workoutMenu" string inside a nested map,
      // such as the screen_context map from createBingWorkoutPropertiesMap, does not count as
      // background.
      val backgroundAction = (properties.containsValue("workoutMenu") )
         || ( properties.containsValue("workoutPlayer2") ) || ( properties.containsValue("workoutMenuMusic") )
      updateSession(backgroundAction)
      sendCompositeToFirebase(eventName, properties)
   }

   private fun sendToFirebase(event: String, properties: Map<String, String>) {
      val bundle = Bundle().apply {
         // Every entry becomes a string extra under its own key.
         for((k,v) in properties){
            putString( k, v)
         }
      }
      firebase.logEvent(event, bundle)
   }

   private fun sendCompositeToFirebase(event: String, properties: Map<String, Any>){
      val bundle = Bundle().apply {
         for((k,v) in properties){
            // String values become string extras and Map values become child Bundles. Values of
            // any other type match no branch and are silently left out of the event.
            when(v){
               is String -> {
                  putString( k, v)
               }
               is Map<*,*> -> {
                  val mBundle = Bundle().apply {
                     // The nested map's entries are written as strings into the child Bundle,
                     // which is stored under the outer key.
                     for((mK,mV) in v as Map<String, String>){
                        putString( mK, mV)
                     }
                  }
                  putBundle(k, mBundle)
               }
            }
         }
      }
      firebase.logEvent(event, bundle)
   }

   override fun screen(activity: AppCompatActivity, screenName: String) {
      // Reports the screen to Firebase with no class override. The screenName string is then used
      // both as the logged event name and as the screenName property, next to the
      // SCREEN_VIEW_EVENT pair.
      firebase.setCurrentScreen(activity, screenName, null)
      val properties = mapOf(SCREEN_VIEW_EVENT, "screenName" to screenName)
      send(screenName, properties)
   }
}
