/*
 * Coroutine-style contract whose methods take a Continuation. One fetches UploadSettings; the
 * other uploads a Bitmap to a given URL with extra form fields. Both results are wrapped in
 * Result.
 */
package com.lorbetra.welvolor.filesupload;

import android.graphics.Bitmap;

import com.lorbetra.welvolor.core.net.Result;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface ProfileImageUploadRepository {
    Object getUploadSettings(Continuation<? super Result<UploadSettings>> $completion);
    Object uploadFileToStorage(Bitmap file, String url, Map<String, String> params, Continuation<? super Result<Boolean>> $completion);
}
