/*
 * Base for coded messages: each carries an int code plus either a text or a type string, and
 * subclasses fix the code or attach extra data.
 */
package com.lorbetra.welvolor.model.message;

import java.util.Random;

public class Message {

    int code;
    int hash;
    String message;
    String type;

    public Message(int code, String message) {
        this.code = code;
        // Null or empty text becomes "No message", so this constructor never leaves message null.
        this.message = (message == null || message.isEmpty()) ? "No message" : message;
        hash = new Random().nextInt(100000);
    }

    /**
     * This constructor leaves message null, so getMessage returns null for such messages.
     */
    public Message(String type, int code) {
        this.code = code;
        this.type = type;
        hash = new Random().nextInt(100000);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public static final class Code {
        public static final int LICENSE_INVALID = 1;
        public static final int IAP_NOT_AVAILABLE = 2;
        public static final int APP_UPDATE_FOUND = 3;
        public static final int REMOTE_CONFIG_ACTIVE = 4;
    }
}
