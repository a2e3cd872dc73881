/*
 * Holds an int code together with either display text or a type string. Code lists the known code
 * values.
 */
package com.lorbetra.welvolor.core;

import java.util.Random;

public class Message {
    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    // to create typed messages
    public String type;

    public Message(int code, String message) {
        this.code = code;
        // An empty or null message is stored as "No message", so getMessage never returns null for
        // objects built with this constructor.
        this.message = (message == null || message.isEmpty()) ?
                "No message" : message;
        // Each object draws a fresh random value from 0 to 99999. Two messages with the same
        // content usually get different hashes, but equal hashes are still possible.
        hash = new Random().nextInt(100000);
    }

    public int hash;

    /**
     * This constructor leaves message null.
     */
    public Message(String type, int code) {
        this.code = code;
        this.type = type;
        hash = new Random().nextInt(100000);
    }

    public String getType() {
        return type;
    }

    public static final class Code {
        public static final int LICENSE_INVALID = 1;
        public static final int IAP_NOT_AVAILABLE = 2;
        public static final int REMOTE_CONFIG_ACTIVE = 4;
    }
}
