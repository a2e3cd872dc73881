/*
 * A timeout error message with code -1, which is not an HTTP status.
 */
package com.lorbetra.welvolor.model.message.error.net;

public class TimeoutErrorMessage extends HttpErrorMessage {
    public TimeoutErrorMessage(String msg) {
        super(-1, msg);
    }
}
