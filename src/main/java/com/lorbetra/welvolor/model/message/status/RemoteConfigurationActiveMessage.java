/*
 * A status Message with code 4, reporting that remote configuration was activated.
 */
package com.lorbetra.welvolor.model.message.status;

import com.lorbetra.welvolor.core.Message;

public class RemoteConfigurationActiveMessage extends Message {
    public RemoteConfigurationActiveMessage(){
        super(4, "Remote configuration activated");
    }
}
