/*
 * Helpers on strings: bounded slicing, first-letter and snake/camel case conversion, URL encoding,
 * null-aware substring matching, email and URI parsing, and spannable text with a coloured or
 * bolded range. Each function stands alone, except that toCamelCase capitalises each token through
 * beginWithUpperCase.
 */
@file:JvmName("StringExtKt")
package com.lorbetra.welvolor.core.extentions

import android.graphics.Color
import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Patterns

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.Locale

fun String.safeSubString(startIndex: Int, endIndex: Int): String {
    // Slices only when the string is longer than endIndex; "hello".safeSubString(0, 3) gives
    // "hel", while "hi".safeSubString(0, 3) returns "hi" whole.
    return if (this.length > endIndex)
        this.substring(startIndex, endIndex)
    else
        this
}

fun String.beginWithUpperCase(): String = when (length) {
    0 -> ""
    // A single character goes through the locale-aware uppercase; longer strings change only their
    // first character.
    1 -> uppercase(Locale.getDefault())
    else -> Character.toUpperCase(this[0]).toString() + substring(1)
}

fun String.beginWithLowerCase(): String = when (length) {
    0 -> ""
    1 -> lowercase(Locale.getDefault())
    else -> Character.toLowerCase(this[0]).toString() + substring(1)
}

//Snake to camel case
@Throws(Throwable::class)
fun String.toCamelCase(): String = this.split('_').map { token -> token.beginWithUpperCase() }.joinToString("")

/**
 * The fold carries the index so an uppercase first character gets no underscore: "FooBar" gives
 * "Foo_bar".
 */
fun String.toSnakeCase() = fold(0 to "") { (idx, underScored), char ->
    (idx + 1) to if (char.isUpperCase() && idx > 0) "${underScored}_${char.lowercaseChar()}" else "$underScored$char"
}.second

@Throws(UnsupportedEncodingException::class)
fun String?.getUrlEncoded(): String {
    val encoding = "UTF-8"
    // If UTF-8 is unsupported, it falls back to the one-argument encode; a null receiver encodes
    // as an empty string.
    return if (Charset.isSupported(encoding))
        URLEncoder.encode(this ?: "", encoding)
    else
        URLEncoder.encode(this ?: "")
}

fun String?.containsCaseInsensitive(other: String?): Boolean {
    // Two nulls count as a match, but a single null never does.
    if (this == null && other == null)
        return true
    return if (this == null || other == null) false else this.lowercase(Locale.getDefault()).contains(other.lowercase(Locale.getDefault()))
}

fun String.isEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/**
 * Drops everything up to and including the first '('; with no '(', the whole string comes back.
 */
fun String.toValidJson(): String = this.substringAfter('(', this)

fun String.parseUri(): Uri = Uri.parse(this)

fun String.partColor(startIndex: Int, endIndex: Int, color: Int): SpannableString {
    val spannable = SpannableString(this)
    spannable.setSpan(
        ForegroundColorSpan(color),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannable
}

fun String.partBold(startIndex: Int, endIndex: Int): SpannableStringBuilder {
    val spannable = SpannableStringBuilder(this)
    val bold = StyleSpan(BOLD)
    val normalStyle = StyleSpan(NORMAL)
    spannable.setSpan(bold, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    spannable.setSpan(
        ForegroundColorSpan(Color.BLACK),
        startIndex,
        endIndex,
        Spannable.SPAN_INCLUSIVE_INCLUSIVE
    )
    // The NORMAL span runs from endIndex to the end of the text; the inclusive flags let all three
    // spans grow when text is inserted at their edges.
    spannable.setSpan(normalStyle, endIndex, this.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    return spannable
}
