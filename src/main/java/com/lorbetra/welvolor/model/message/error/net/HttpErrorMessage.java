/*
 * Base type for HTTP error messages, passing a status code and text to ErrorMessage and logging
 * each creation. The static get() turns a Retrofit HttpException into the subclass for its status.
 */
package com.lorbetra.welvolor.model.message.error.net;

import com.lorbetra.welvolor.core.ErrorMessage;

import java.io.IOException;

import retrofit2.HttpException;
import timber.log.Timber;

public abstract class HttpErrorMessage extends ErrorMessage {
  private static final String TAG = "HttpErrorMessage";

  public HttpErrorMessage(final int code, final String msg) {
    super(code, msg);
    Timber.e("HttpErrorMessage: creating with msg = " + msg);
  }

  /**
   * 401, 403, 404 and 500 each map to their own type. 400 and 422 both give a BadRequestMessage
   * whose code is 400, and -1 gives a timeout message.
   */
  public static HttpErrorMessage get(final HttpException exception) {
    switch (exception.code()) {
      case 401:
        return new UnauthorizedMessage(exception.message());
      case 422:
      case 400:
        {
          if (null == exception.response() || null == exception.response().errorBody()) {
            return new BadRequestMessage(exception.message());
          }
          try {
            // Reads the whole error body. An IOException falls back to a message without parsed
            // errors.
            final String bodyText = exception.response().errorBody().string();
            return new BadRequestMessage(exception.message(), bodyText);
          } catch (IOException e) {
            e.printStackTrace();
            return new BadRequestMessage(exception.message());
          }
        }
      case 403:
        return new ForbiddenMessage(exception.message());
      case 500:
        return new ServerErrorMessage(exception.message());
      case 404:
        return new NotFoundMessage(exception.message());
      case -1:
        return new TimeoutErrorMessage(exception.message());

      default:
        // Any other status, for example 502, gets an anonymous subclass with code 0 and fixed
        // text, and the exception's own message is dropped.
        return new HttpErrorMessage(0, "Unknown error") {
        };
    }
  }
}
