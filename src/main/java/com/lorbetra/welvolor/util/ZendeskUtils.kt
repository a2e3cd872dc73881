/*
 * Prepares Zendesk support data: a timestamped default subject, custom ticket fields, and an
 * anonymous identity. identifyUser sets the identity and then initialises Support with the Zendesk
 * instance.
 */
package com.lorbetra.welvolor.util

import android.os.Build
import java.text.SimpleDateFormat
import java.util.Date
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CustomField
import zendesk.support.Support

class ZendeskUtils {
    companion object {
        val defaultSubject: String
            get() {
                // hh with a gives a 12-hour clock with an AM/PM marker, using the default locale
                // and zone.
                val format = SimpleDateFormat("dd/MM/yyyy, hh:mm a")
                return "App Ticket at: ${format.format(Date())}"
            }

        fun createZendeskPayload(userId: Long): List<CustomField> {
            val fieldList = mutableListOf<CustomField>()
            // A userId of -1 omits the user field, leaving only the version and OS fields.
            if (userId != -1L) {
                fieldList.add(CustomField(114102512732L, userId + 1234567))
            }
            fieldList.add(CustomField(360005496259L, "6.13.1.7137"))
            fieldList.add(CustomField(360005442460L, Build.VERSION.RELEASE))
            return fieldList.toList()
        }

        fun identifyUser(email: String?, name: String?) {
            val identity = AnonymousIdentity.Builder()
                .withEmailIdentifier(email)
                .withNameIdentifier(name)
                .build()

            Zendesk.INSTANCE.setIdentity(identity)
            Support.INSTANCE.init(Zendesk.INSTANCE)
        }
    }
}
