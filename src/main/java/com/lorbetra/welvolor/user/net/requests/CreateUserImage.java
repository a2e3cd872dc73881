/*
 * Carries the original file name and key prefix of an uploaded image as a Gson request body, with
 * the JSON names set by the annotations.
 */
package com.lorbetra.welvolor.user.net.requests;

import com.google.gson.annotations.SerializedName;

/**
 * {"original_filename":"...","s3_key_prefix":"..."}
 */
public class CreateUserImage {
    @SerializedName("original_filename")
    String fileName;
    @SerializedName("s3_key_prefix")
    private String keyPrefix;

    /**
     * Takes the key prefix first and the file name second, the reverse of the field order, so
     * swapped arguments would send each value under the other JSON name.
     */
    public CreateUserImage(String keyPrefix, String fileName) {
        this.keyPrefix = keyPrefix;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setKeyPrefix(String keyPrefix) {
        this.keyPrefix = keyPrefix;
    }
}
