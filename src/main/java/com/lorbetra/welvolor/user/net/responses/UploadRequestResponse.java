/*
 * Gson-readable description of an upload target: a URL, request headers, a maximum size and a key
 * prefix, with the JSON names of the last two set by annotations.
 */
package com.lorbetra.welvolor.user.net.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UploadRequestResponse extends EmptyResponse {
    private String url;
    private Map<String, String> headers;
    @SerializedName("maxsize")
    private long maxSize;
    @SerializedName("key_prefix")
    private String keyPrefix;

    /**
     * Each constructor sets only its own fields; the rest stay null, or 0 for maxSize.
     */
    public UploadRequestResponse(long maxSize, String keyPrefix, String url) {
        this.maxSize = maxSize;
        this.keyPrefix = keyPrefix;
        this.url = url;
    }

    public UploadRequestResponse(Map<String, String> headers) {
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getKeyPrefix() {
        return keyPrefix;
    }

    public long getMaxSize() {
        return maxSize;
    }

    public String getUrl() {
        return url;
    }
}
