/*
 * Drives the sharing screen. It holds a share type, an entity id and optional calendar data set
 * through setters, reports each share tap as an analytics event, and builds story intents for an
 * attached view. The share state must be set before sharing, because sendShareEvent reads it to
 * choose the screen name, content type and extra keys. Both story methods send their event first
 * and start the intent only when a view is attached.
 */
package com.lorbetra.welvolor.sharing.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import cj.u_2;

import com.lorbetra.welvolor.analytics.SendEvent;
import com.lorbetra.welvolor.core.ShareType;
import com.lorbetra.welvolor.core.models.CalendarShareData;
import com.lorbetra.welvolor.core.utils.CacheBitmapUtils;

import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;

import appcontext.ContextProvider;

public final class ShareActivityPresenter implements ShareActivityContract.Presenter {
    private final SendEvent sendEvent;
    private ShareActivityContract.View view;
    private long shareEntityId;
    private ShareType shareType;
    private CalendarShareData calendarShareData;

    /**
     * Five base keys are always sent, and the share type decides which extra keys follow.
     * shareType must not be null, or the switch throws NullPointerException.
     */
    public final void sendShareEvent(String channel) {
        Map<String, String> pairs = u_2.w0(
                new Pair<>("eventType","click"),
                new Pair<>("clickType","shareClick"),
                new Pair<>("screenName", getScreenName(shareType)),
                new Pair<>("eventValue", channel),
                new Pair<>("eventAction", "share_channel"));

        switch (shareType) {
            // Covers UNKNOWN, WORKOUT, POSTWORKOUT and any other unlisted type. For example,
            // WORKOUT with id 42 adds screenContentType "workout" and screenContentId "42", and
            // the screen name is "workoutDetail".
            default:
                pairs.put("screenContentType", getContentType(shareType));
                pairs.put("screenContentId", String.valueOf(shareEntityId));
                break;
            case CALENDAR:
                pairs.put("elementName", "calendars");
                pairs.put("elementType", "calendar");
                // A null calendarShareData reports position 0 of max 0 and content type
                // "allCalendars" rather than failing.
                pairs.put("elementPosition", String.valueOf(calendarShareData != null ? calendarShareData.getCurrentPosition() : 0));
                pairs.put("elementMaxPosition", String.valueOf(calendarShareData != null ? calendarShareData.getMaxPosition() : 0));
                pairs.put("contentType", calendarShareData != null && calendarShareData.getContentType() != null ? calendarShareData.getContentType() : "allCalendars");
                break;
            case CHALLENGE:
            case COLLECTION:
            case NUTRITION:
                pairs.put("elementName", "share_button");
                pairs.put("elementType", "button");
                pairs.put("screenContentType", getContentType(shareType));
                pairs.put("screenContentId", String.valueOf(shareEntityId));
                break;

        }
        sendEvent.sendSnowplowEvent(pairs);
    }

    /**
     * Before any setter runs, an event reports screenName "musicPlayer", screenContentType "music"
     * and screenContentId "10". That follows from the UNKNOWN default falling through both
     * lookups.
     */
    @Inject
    public ShareActivityPresenter(SendEvent sendEvent) {
        this.sendEvent = sendEvent;
        shareType = ShareType.UNKNOWN;
        shareEntityId = 10;

    }

    /**
     * Types not listed, UNKNOWN included, keep "music". CALENDAR uses the same fallback as the
     * calendar branch of sendShareEvent, so both give "allCalendars" when no content type is set.
     */
    private String getContentType(ShareType shareType) {
        String type = "music";
        switch (shareType) {

            case CHALLENGE:
            case COLLECTION:
                type = "collection";
                break;
            case NUTRITION:
                type = "nutrition";
                break;
            case CALENDAR:
                type = calendarShareData != null && calendarShareData.getContentType() != null ?
                                calendarShareData.getContentType() : "allCalendars";
                break;
            case POSTWORKOUT:
            case WORKOUT:
                type = "workout";
                break;
        }
        return type;
    }

    /**
     * Types not listed fall back to "musicPlayer".
     */
    private String getScreenName(ShareType shareType) {
        String screenName = "musicPlayer";
        switch (shareType) {
            case CHALLENGE:
            case COLLECTION:
                screenName = "collectionDetail";
                break;
            case NUTRITION:
                screenName = "nutritionDetail";
                break;
            case CALENDAR:
                screenName = "profileTab";
                break;
            case POSTWORKOUT:
                screenName = "postWorkoutCalendar";
                break;
            case WORKOUT:
                screenName = "workoutDetail";
                break;
        }
        return screenName;
    }

    @Override
    public void attach(ShareActivityContract.View view) {
        this.view = view;
    }

    @Override
    public void detach() {
        this.view = null;
    }

    public final CalendarShareData getCalendarShareData() {
        return calendarShareData;
    }

    public final long getShareEntityId() {
        return shareEntityId;
    }

    public final ShareType getShareType() {
        return shareType;
    }

    @Override
    public boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void setCalendarShareData(CalendarShareData calendarShareData) {
        this.calendarShareData = calendarShareData;
    }

    public final void setShareEntityId(long shareEntityId) {
        this.shareEntityId = shareEntityId;
    }

    public final void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }

    @Override
    public void shareToFacebookStories(Bitmap photoBmp) {
        // The event is recorded even when no view is attached and nothing is launched.
        sendShareEvent("facebook_stories");

        Intent storiesIntent = new Intent("com.facebook.stories.ADD_TO_STORY");
        Uri uri = CacheBitmapUtils.INSTANCE.getUri(ContextProvider.getContext(), photoBmp);
        storiesIntent.setDataAndType(uri, "image/jpeg");
        // setFlags replaces any existing flags, leaving only read permission, so the receiving app
        // can open the image Uri.
        storiesIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Reading the field once means the null check and the call use the same view, even if
        // detach runs in between.
        ShareActivityContract.View view = this.view;
        if (view != null) {
            view.startSharingIntent(storiesIntent);
        }

    }

    @Override
    public void shareToInstagramStory(Bitmap bmpImage) {
        sendShareEvent("instagram_stories");


        Intent instaStory = new Intent("com.instagram.share.ADD_TO_STORY");
        Uri uri = CacheBitmapUtils.INSTANCE.getUri(ContextProvider.getContext(), bmpImage);
        // Unlike the Facebook intent, this one declares a generic image type rather than JPEG.
        instaStory.setDataAndType(uri, "image/*");
        instaStory.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        ShareActivityContract.View view = this.view;
        if (view != null) {
            view.startSharingIntent(instaStory);
        }

    }


}
