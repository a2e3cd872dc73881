/*
 * Message subtype for errors; both constructors pass their arguments unchanged to Message.
 */
package com.lorbetra.welvolor.model.message.error;

import com.lorbetra.welvolor.model.message.Message;

public class ErrorMessage extends Message {
    public ErrorMessage(int code, String message) {
        super(code, message);
    }

    public ErrorMessage(String type, int code) {
        super(type, code);
    }
}
