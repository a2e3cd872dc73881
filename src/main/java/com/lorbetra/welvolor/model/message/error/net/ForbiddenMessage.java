/*
 * An HTTP 403 error message carrying the given text to HttpErrorMessage.
 */
package com.lorbetra.welvolor.model.message.error.net;

/**
 * 403
 */
public class ForbiddenMessage extends HttpErrorMessage {

    public ForbiddenMessage(String msg) {
        super(403, msg);
    }
}
