package app.filter;

import java.net.URI;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * A client for communicating with JSON-based synchronous HTTP endpoints.
 */
public interface JsonHttpClient {
  /**
   * Both calls are synchronous and report failures as HttpException.
   */
  JSONObject postJson(URI uri, HashMap headers, JSONObject jsonBody) throws HttpException;
  JSONObject getJson(URI uri, HashMap headers) throws HttpException;
}
