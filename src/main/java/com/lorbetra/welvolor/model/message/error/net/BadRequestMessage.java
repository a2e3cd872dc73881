/*
 * An HTTP 400 error message that may also carry a structured error body. The two-argument
 * constructor parses the body text with Gson, and the one-argument constructor leaves it unset.
 */
package com.lorbetra.welvolor.model.message.error.net;

import com.lorbetra.welvolor.model.message.error.ServerErrorBody;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import timber.log.Timber;

public class BadRequestMessage extends HttpErrorMessage {

  private ServerErrorBody errors;

  public BadRequestMessage(final String msg, String bodyText) {
    super(400, msg);
    Timber.d("new BadRequestMessage(msg=%s, body=%s)", msg, bodyText);
    final Gson gson = new Gson();
    // Gson throws on malformed JSON; in that case getErrors() returns null.
    try {
      errors = gson.fromJson(bodyText, ServerErrorBody.class);
    } catch (JsonParseException e) {
      Timber.w(e, "Could not parse error body");
    }
  }

  /**
   * Used when no body text could be obtained, so errors stays unset and getErrors() returns null.
   */
  public BadRequestMessage(final String msg) {
    super(400, msg);
  }

  public ServerErrorBody getErrors() {
    return errors;
  }
}
