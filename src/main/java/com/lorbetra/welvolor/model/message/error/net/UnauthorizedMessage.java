/*
 * An HTTP 401 error message that passes the caller's text to HttpErrorMessage.
 */
package com.lorbetra.welvolor.model.message.error.net;

/**
 * 401
 */
public class UnauthorizedMessage extends HttpErrorMessage {

    public UnauthorizedMessage(String msg) {
        super(401, msg);
    }
}
