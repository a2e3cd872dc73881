/*
 * Carries upload parameters: Gson maps the JSON keys maxsize and key_prefix onto maxSize and
 * keyPrefix, while url and headers use their own names.
 */
package com.lorbetra.welvolor.net.responses.user;

import com.lorbetra.welvolor.net.responses.EmptyResponse;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class UploadRequestResponse extends EmptyResponse {

	@SerializedName("maxsize")
	private long maxSize;

	@SerializedName("key_prefix")
	private String keyPrefix;
	private String url;
	private Map<String, String> headers;

	public UploadRequestResponse(long maxSize, String keyPrefix, String url) {
		this.maxSize = maxSize;
		this.keyPrefix = keyPrefix;
		this.url = url;
	}

	/**
	 * Sets only headers, leaving maxSize at 0 and keyPrefix and url null; the other constructor
	 * leaves headers null.
	 */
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
