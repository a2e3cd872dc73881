/*
 * Error message with the fixed code -126 and the given text.
 */
package com.lorbetra.welvolor.model.message.error.ex;

import com.lorbetra.welvolor.model.message.error.ErrorMessage;

public class ExceptionMessage extends ErrorMessage {
    public ExceptionMessage(String message) {
        super(-126, message);
    }
}
