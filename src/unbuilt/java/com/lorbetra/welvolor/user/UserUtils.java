/*
 * Singleton helper that hashes a password with SHA-256 over its UTF-8 bytes and returns the digest
 * as hex text from StringUtils.bytesToHex. If either checked exception occurs, it is passed with a
 * message to a_2.a.e, and the method returns hashedString still at its initial value instead of
 * throwing.
 */
package com.lorbetra.welvolor.user;

import com.lorbetra.welvolor.core.utils.StringUtils;

import fl.a_2;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class UserUtils {
    public static final UserUtils INSTANCE = new UserUtils();

    private UserUtils() {
    }

    public final String hashPassword(String password) {
        String hashedString = "";
        try {
            // lets the checked UnsupportedEncodingException be caught below
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            Charset charset = Charset.forName("UTF-8");
            // A null password throws a NullPointerException here, and neither catch block handles
            // it.
            byte[] bytes = password.getBytes(charset);
            hashedString = StringUtils.bytesToHex(digest.digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            a_2.a.e(e, "Could not apply SHA-256 on password.");
        } catch (UnsupportedEncodingException e2) {
            a_2.a.e(e2, "Could not get UTF-8 bytes from password.");
        }
        return hashedString;
    }
}
