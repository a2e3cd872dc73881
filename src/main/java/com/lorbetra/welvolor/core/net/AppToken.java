package com.lorbetra.welvolor.core.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Objects;

/**
 * Holder for a user access token which is sent as a web request header.
 */
public class AppToken {
    /**
     * Holds either a raw token or its Base64 form. It starts as an empty string and becomes null
     * if fromUnencodedString gets null.
     */
    private String originalNonBase64String = "";

    /**
     * Given an unencoded string value, this method will encode that string value.
     * In case of null string input, null string output.
     *
     * @param string API access token option.
     * @return A Base64 encoded String.
     */
    public static String encodeToken(String string) {
        if (string != null) {
            // Base64.DEFAULT ends the output with a newline and wraps lines at 76 characters.
            // trim() removes only the trailing newline, not line breaks inside longer output.
            return Base64.encodeToString(string
                    .getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim();
        }
        return null;
    }

    /**
     * Given a String key, create an AppToken that stores it as is.
     *
     * @param tokenInBase64 a token.
     */
    public static AppToken fromString(String tokenInBase64) {
        AppToken appToken = new AppToken();
        appToken.originalNonBase64String = tokenInBase64;
        return appToken;
    }

    /**
     * Given a String key, create an AppToken that stores its Base64 encoding.
     *
     * @param token a token.
     */
    public static AppToken fromUnencodedString(String token) {
        AppToken appToken = new AppToken();
        appToken.originalNonBase64String = encodeToken(token);
        return appToken;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppToken that = (AppToken) o;
        return Objects.equals(originalNonBase64String, that.originalNonBase64String);
    }

    @Override
    public int hashCode() {
        return originalNonBase64String != null ? originalNonBase64String.hashCode(): 0;
    }

    /**
     * @return "Token " followed by the Base64 encoded token, or null.
     */
    public String get() {
        try {
            // A 36-character value is treated as unencoded and replaced by its encoding. 36 bytes
            // encode to 48 characters, so later calls don't encode it again. Because get() can
            // change the field, equals() and hashCode() may differ before and after the call.
            if (originalNonBase64String!=null && originalNonBase64String.length() == 36)
                originalNonBase64String = encodeToken(originalNonBase64String);
            if (originalNonBase64String!=null)
                return "Token " + originalNonBase64String;
            else
                return null;
        } catch (Exception ignore) {
            return null;
        }
    }

    public String raw() {
        return originalNonBase64String;
    }
}
