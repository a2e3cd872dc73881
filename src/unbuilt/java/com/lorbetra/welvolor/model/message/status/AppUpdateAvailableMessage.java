package com.lorbetra.welvolor.model.message.status;

import com.lorbetra.welvolor.model.message.Message;
import com.github.javiersantos.appupdater.b.a_2;

/**
 * Carries the found update object together with the APP_UPDATE_FOUND code and a fixed text.
 */
public class AppUpdateAvailableMessage extends Message {

    private a_2 update;

    public AppUpdateAvailableMessage(a_2 update) {
        super(Message.Code.APP_UPDATE_FOUND, "App update found");
        this.update = update;
    }

    public a_2 getUpdate() {
        return update;
    }
}
