/*
 * Sends a screen-view tracking event each time a subclass resumes. If eventHandler is non-null,
 * onResume builds a "view" properties map from the subclass's screen name, content type and
 * content id, then sends it.
 */
package com.lorbetra.welvolor.core

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    abstract val eventHandler: EventHandler?

    abstract var SCREEN_CONTENT_ID: String?

    abstract val SCREEN_NAME: String?

    abstract val SCREEN_CONTENT_TYPE: String?

    override fun onResume() {
        super.onResume()

        eventHandler?.let { handler ->
            handler.sendSnowplowEvent(handler.createSNPLPropertiesMap(
                    "view",
                    SCREEN_NAME,
                    SCREEN_CONTENT_TYPE
                    ,
                    SCREEN_CONTENT_ID
                    )
            )
        }
    }
}
