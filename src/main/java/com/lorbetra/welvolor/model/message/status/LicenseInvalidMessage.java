/*
 * A status Message with code 1 and fixed text; takes no arguments.
 */
package com.lorbetra.welvolor.model.message.status;

import com.lorbetra.welvolor.core.Message;

public class LicenseInvalidMessage extends Message {
    public LicenseInvalidMessage(){
        super(1, "License invalid");
    }
}
