/*
 * Describes persistent key-value storage for the signed-in user's profile, an invite code, pending
 * playback records, and arbitrary values and boolean flags addressed by string key. User data can
 * be written with or without a token, and playbacks are stored with a timestamp and removed by id.
 */
package com.lorbetra.welvolor.db;

import com.lorbetra.welvolor.playback.net.requests.ReportPlayback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Database {

    String getInviteCode();

    void setInviteCode(String referralCode);

    void setId(long id);

    boolean hasInviteCode();

    void writeUserNoToken(DatabaseUser user);

    void setToken(String token);

    void setFirstName(String firstName);

    void setLastName(String lastName);

    void setIsPro(boolean isPro);

    void setIsConnectedToGoogleFit(boolean isConnected);

    DatabaseUser getUser();

    void dispose();

    void writeUser(DatabaseUser user);

    ReportPlayback.PlaybackObject[] getPlaybacks();

    void savePlayback(long timestamp, ReportPlayback.PlaybackObject playback);

    void deletePlayback(long playbackId);

    <T> T getValue(String key);

    /**
     * Takes any Object, so callers of getValue must read back the same type they stored.
     */
    void setValue(String key, Object value);

    /**
     * The Flag annotation only documents which strings are expected: it does not limit the
     * argument when the program runs.
     */
    boolean getFlag(@Flag String flag);

    void setFlag(@Flag String flag, boolean value);

    boolean isValueSet(String key);

    boolean hasValidUser();

    /**
     * SOURCE retention means the annotation is dropped from class files and serves only to mark
     * flag parameters in source.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Flag {
        String APP_UPDATE_DIALOG_NEVER = "app_update_dialog_never";
        String GOOGLE_FIT_POPUP_SHOWN = "google_fit_popup_shown";
    }
}
