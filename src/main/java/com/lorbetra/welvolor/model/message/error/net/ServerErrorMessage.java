/*
 * A server error message with code 500 and the caller's text.
 */
package com.lorbetra.welvolor.model.message.error.net;

public class ServerErrorMessage extends HttpErrorMessage {
    public ServerErrorMessage(String msg) {
        super(500, msg);
    }
}
