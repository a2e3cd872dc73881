/*
 * Message with code APP_UPDATE_FOUND and fixed text that also carries the appupdater library's
 * Update object, returned by getUpdate.
 */
package com.lorbetra.welvolor.model.message.status;

import com.lorbetra.welvolor.model.message.Message;
import com.github.javiersantos.appupdater.objects.Update;

public class AppUpdateAvailableMessage extends Message {

    private Update update;

    public AppUpdateAvailableMessage(Update update) {
        super(Message.Code.APP_UPDATE_FOUND, "App update found");
        this.update = update;
    }

    public Update getUpdate() {
        return update;
    }
}
