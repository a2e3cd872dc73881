/*
 * An HTTP 404 error message that passes the caller's text to HttpErrorMessage.
 */
package com.lorbetra.welvolor.model.message.error.net;

/**
 * 404
 */
public class NotFoundMessage extends HttpErrorMessage {
    public NotFoundMessage(String msg) {
        super(404, msg);
    }
}
