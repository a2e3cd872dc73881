/*
 * Helpers for case conversion, case-insensitive matching, URL encoding, email checks, partial
 * coloring and bounded substrings.
 */
package com.lorbetra.welvolor.core.extentions

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset

/**
 * Each uppercase letter after the first character becomes an underscore plus its lowercase form:
 * fooBarBaz gives foo_bar_baz, and FooBar gives Foo_bar.
 */
fun String.toSnakeCase(): String {
    var good = ""
    var i = 0
    while (i < this.length) {
        val c = this[i]
        if (Character.isUpperCase(c) && i > 0) {
            good += "_"
            good += c.toString().lowercase()
        } else {
            good = good + c
        }
        i++
    }
    return good
}

fun containsCaseInsensitive(s: String?, l: String?): Boolean {
    // Two nulls count as a match; a single null counts as a mismatch.
    return if (s == null || l == null) s == null && l == null else s.lowercase().contains(l.lowercase())
}

@Throws(UnsupportedEncodingException::class)
fun String?.getUrlEncoded(): String {
    return if (Charset.isSupported("UTF-8")) {
        URLEncoder.encode(this ?: "", "UTF-8")
    } else {
        // Fall back to the platform default encoding
        URLEncoder.encode(this ?: "")
    }
}

fun String.isEmail() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.partColor(start: Int, end: Int, color: Int): SpannableString {
    val str = SpannableString(this)
    // start and end must lie within the string, or setSpan throws.
    str.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return str
}

/**
 * abcdef with 1 and 3 gives bc. When end is at or past the length, the whole string is returned
 * unchanged.
 */
fun String.safeSubString(start: Int, end: Int): String = if (end < length) {
    substring(start, end)
} else this
