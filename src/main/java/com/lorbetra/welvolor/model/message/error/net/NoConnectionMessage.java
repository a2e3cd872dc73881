/*
 * An error message for a missing connection, with code -2, outside HTTP statuses.
 */
package com.lorbetra.welvolor.model.message.error.net;

public class NoConnectionMessage extends HttpErrorMessage {
    public NoConnectionMessage(String msg) {
        super(-2, msg);
    }
}
