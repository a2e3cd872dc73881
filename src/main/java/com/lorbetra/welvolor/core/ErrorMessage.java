/*
 * Message subtype for errors; the text goes through Message's constructor, which turns null or
 * empty text into "No message".
 */
package com.lorbetra.welvolor.core;

public class ErrorMessage extends Message {
    public ErrorMessage(int code, String message) {
        super(code, message);
    }
}
