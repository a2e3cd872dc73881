/*
 * Hashes a password as SHA-256 over its UTF-8 bytes and hex-encodes the digest, logging and
 * returning an empty string if hashing fails.
 */
package com.lorbetra.welvolor.user

import com.lorbetra.welvolor.core.utils.StringUtils
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import timber.log.Timber

object UserUtils {
    fun hashPassword(password: String): String {

        // Stays empty when either exception is caught, so callers get "" instead of an exception.
        var hashed = ""

        try {
            val md = MessageDigest.getInstance("SHA-256")
            // Fixing the encoding to UTF-8 makes the same password produce the same bytes whatever
            // the platform's default charset is.
            val passwordBytes = password.toByteArray(charset("UTF-8"))
            val digest = md.digest(passwordBytes)
            hashed = StringUtils.bytesToHex(digest)
        } catch (e: NoSuchAlgorithmException) {
            Timber.e(e, "Could not apply SHA-256 on password.")
        } catch (e: UnsupportedEncodingException) {
            Timber.e(e, "Could not get UTF-8 bytes from password.")
        }

        return hashed
    }
}
