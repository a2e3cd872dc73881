package com.lorbetra.welvolor.core;

/**
 * Holds/communicates an error message based on an exception thrown.
 *
 */
public class ExceptionMessage extends ErrorMessage {

    /**
     * Constructor for an exception message.
     *
     * @param msg the error message
     */
    public ExceptionMessage(String msg) {
        // Every exception message shares code -126, which is outside the Message.Code values 1 to
        // 4.
        super(-126, msg);
    }
}
