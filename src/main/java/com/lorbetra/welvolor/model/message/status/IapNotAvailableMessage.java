/*
 * A status Message with code 2 and fixed text saying IAP is unavailable.
 */
package com.lorbetra.welvolor.model.message.status;

import com.lorbetra.welvolor.core.Message;

public class IapNotAvailableMessage extends Message {
    public IapNotAvailableMessage(){
        super(2, "IAP not available");
    }
}
