/*
 * Carries a key prefix and an original file name for a user image, under the JSON keys
 * "s3_key_prefix" and "original_filename". Both values are stored as given and can be replaced
 * through setters.
 */
package com.lorbetra.welvolor.net.requests.user;

import com.google.gson.annotations.SerializedName;

public class CreateUserImage {

    @SerializedName("s3_key_prefix")
    private String keyPrefix;
    @SerializedName("original_filename")
    String fileName;

    public CreateUserImage(String keyPrefix, String originalFileName) {
        this.keyPrefix = keyPrefix;
        this.fileName = originalFileName;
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
