package com.lorbetra.welvolor.musicplayer

import android.content.Context
import android.content.res.XmlResourceParser
import android.os.Process
import androidx.annotation.XmlRes
import org.xmlpull.v1.XmlPullParser

/**
 * Decides which apps may browse MusicService's media: this app itself, the system, and the
 * packages that the allow-list XML names in its <signature package="..."/> elements.
 */
class PackageValidator(context: Context, @XmlRes xmlResId: Int) {

    private val allowedPackages: Set<String> = readAllowedPackages(context.resources.getXml(xmlResId))

    fun isKnownCaller(callingPackage: String, callingUid: Int): Boolean =
        callingUid == Process.myUid() || callingUid == Process.SYSTEM_UID || callingPackage in allowedPackages

    private fun readAllowedPackages(parser: XmlResourceParser): Set<String> {
        val packages = mutableSetOf<String>()
        try {
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.eventType == XmlPullParser.START_TAG && parser.name == "signature") {
                    parser.getAttributeValue(null, "package")?.let(packages::add)
                }
            }
        } finally {
            parser.close()
        }
        return packages
    }
}
