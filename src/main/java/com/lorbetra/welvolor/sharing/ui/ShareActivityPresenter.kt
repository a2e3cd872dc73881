/*
 * Turns share requests into analytics events and Android share intents. Callers set shareType,
 * shareEntityId and calendarShareData and attach a view. Each share method first sends an event
 * shaped by those fields through sendShareEvent. It then builds an intent or Facebook content,
 * using a URI from CacheBitmapUtils for images, and passes it to the view.
 */
package com.lorbetra.welvolor.sharing.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap

import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.ShareType
import com.lorbetra.welvolor.core.models.CalendarShareData
import com.lorbetra.welvolor.core.utils.CacheBitmapUtils
import com.facebook.FacebookSdk
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent

import javax.inject.Inject

class ShareActivityPresenter @Inject constructor(
    private val sendEvent: SendEvent
) : ShareActivityContract.Presenter {

    /**
     * Null before attach and after detach; every callback uses a safe call, so a share made then
     * still sends its event but delivers nothing.
     */
    private var view: ShareActivityContract.View? = null

    /**
     * Chooses the event's screen name and extra fields; left at UNKNOWN, events take the music
     * branches.
     */
    var shareType: ShareType = ShareType.UNKNOWN
    /**
     * Sent as screenContentId for every type except CALENDAR.
     */
    var shareEntityId: Long = 10L
    /**
     * Read only for CALENDAR; when null, events fall back to content type allCalendars and
     * positions 0.
     */
    var calendarShareData: CalendarShareData? = null


    /**
     * For CALENDAR it prefers calendarShareData's own content type; any type not listed, UNKNOWN
     * included, maps to music.
     */
    private fun getContentType(shareType: ShareType): String {
        return when(shareType) {
            ShareType.WORKOUT, ShareType.POSTWORKOUT -> "workout"
            ShareType.COLLECTION, ShareType.CHALLENGE -> "collection"
            ShareType.CALENDAR -> calendarShareData?.contentType ?: "allCalendars"
            ShareType.NUTRITION -> "nutrition"
            else -> "music"
        }
    }

    /**
     * WORKOUT and POSTWORKOUT get different screen names although both map to workout content.
     */
    private fun getScreenName(shareType: ShareType): String {
        return when(shareType) {
            ShareType.WORKOUT -> "workoutDetail"
            ShareType.POSTWORKOUT -> "postWorkoutCalendar"
            ShareType.COLLECTION, ShareType.CHALLENGE -> "collectionDetail"
            ShareType.NUTRITION -> "nutritionDetail"
            ShareType.CALENDAR -> "profileTab"
            else -> "musicPlayer"
        }
    }

    override fun attach(view: ShareActivityContract.View) {
        this.view = view
    }

    override fun detach() {
        this.view = null
    }


    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so catching
     * it is the not-installed result; the suppression covers the deprecated overload.
     */
    @Suppress("DEPRECATION")
    override fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    /**
     * Merges five base fields with type-specific ones, then sends one Snowplow event. For example,
     * CALENDAR with no calendarShareData gives screenName profileTab, elementPosition 0,
     * elementMaxPosition 0 and contentType allCalendars, while WORKOUT gives workoutDetail,
     * workout and shareEntityId as text.
     */
    fun sendShareEvent(channel:String) {
        val eventMap: MutableMap<String, String> = mutableMapOf(
            "eventType" to "click",
            "clickType" to "shareClick",
            "screenName" to getScreenName(shareType),
            "eventValue" to channel,
            "eventAction" to "share_channel"
        )
        when (shareType) {
            ShareType.NUTRITION, ShareType.COLLECTION, ShareType.CHALLENGE -> {
                eventMap.putAll(mapOf(
                    "elementName" to "share_button",
                    "elementType" to "button",
                    "screenContentType" to getContentType(shareType),
                    "screenContentId" to shareEntityId.toString()
                ))
            }
            ShareType.CALENDAR -> {
                eventMap.putAll(mapOf(
                    "elementName" to "calendars",
                    "elementType" to "calendar",
                    "elementPosition" to (calendarShareData?.currentPosition ?: 0).toString(),
                    "elementMaxPosition" to (calendarShareData?.maxPosition ?: 0).toString(),
                    "contentType" to (calendarShareData?.contentType ?: "allCalendars")
                ))

            }
            else -> {
                eventMap.putAll(mapOf(
                    "screenContentType" to getContentType(shareType),
                    "screenContentId" to shareEntityId.toString()
                ))
            }
        }
        sendEvent.sendSnowplowEvent(eventMap)
    }

    /**
     * The event is sent before the screenshot check, so it is recorded even when no screenshot
     * exists and nothing is shared.
     */
    override fun share(text: String) {
        sendShareEvent("other")
        //Share as jpg image
        val bitmap = view?.getScreenshot() ?: return
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            text
        )
        // The type is assigned again below, so the intent goes out as image/jpeg with the text as
        // an extra.
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_STREAM,
            CacheBitmapUtils.getUri(FacebookSdk.getApplicationContext(), bitmap)
        )
        shareIntent.type = "image/jpeg"
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val chooser = Intent.createChooser(shareIntent, null)
        view?.startSharingIntent(chooser)
    }

    override fun shareToFacebook(photoBmp: Bitmap, tag: String) {
        sendShareEvent("facebook")
        val photo: SharePhoto = SharePhoto.Builder()
            .setBitmap(photoBmp)
            .build()

        // The tag is prefixed with #, so callers pass it without one.
        val content: SharePhotoContent = SharePhotoContent.Builder()
            .addPhoto(photo)
            .setShareHashtag(ShareHashtag.Builder().setHashtag("#$tag").build())
            .build()
        view?.showFacebookDialog(content)
    }

    override fun shareToFacebookStories(photoBmp: Bitmap) {
        sendShareEvent("facebook_stories")
        // Create intent with the Facebook ADD_TO_STORY action
        val intent = Intent("com.facebook.stories.ADD_TO_STORY")

        // Add background asset to the Facebook story
        intent.setDataAndType(
            CacheBitmapUtils.getUri(FacebookSdk.getApplicationContext(), photoBmp),
            "image/jpeg"
        )
        // Assigning flags replaces any set earlier; the read grant lets the receiving app open the
        // cached image URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        view?.startSharingIntent(intent)
    }

    /**
     * setPackage restricts the send to that one app; isPackageInstalled is not called here.
     */
    override fun shareToInstagramPost(bmpImage: Bitmap) {
        sendShareEvent("instagram")
        // Create the new Intent using the 'Send' action.
        val share = Intent(Intent.ACTION_SEND)
        // Set the MIME type
        share.type = "image/*"
        // Add the URI to the Intent.
        share.putExtra(
            Intent.EXTRA_STREAM,
            CacheBitmapUtils.getUri(FacebookSdk.getApplicationContext(), bmpImage)
        )
        // Restrict the Intent to Instagram.
        share.setPackage("com.instagram.android")

        view?.startSharingIntent(share)
    }

    override fun shareToInstagramStory(bmpImage: Bitmap) {
        sendShareEvent("instagram_stories")
        // Instantiate implicit intent with ADD_TO_STORY action
        // and background asset
        val intent = Intent("com.instagram.share.ADD_TO_STORY")
        intent.setDataAndType(
            CacheBitmapUtils.getUri(FacebookSdk.getApplicationContext(), bmpImage),
            "image/*"
        )

        intent.flags =Intent.FLAG_GRANT_READ_URI_PERMISSION
        view?.startSharingIntent(intent)
    }

}
