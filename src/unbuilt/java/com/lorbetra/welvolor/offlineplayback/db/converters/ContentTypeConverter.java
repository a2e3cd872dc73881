/*
 * Room type converter between ContentType and the key string stored in the database. It writes
 * null as null, and reading scans the values in order, returning the first one whose key equals
 * the string.
 */
package com.lorbetra.welvolor.offlineplayback.db.converters;

import com.lorbetra.welvolor.core.models.ContentType;

import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

public final class ContentTypeConverter {
    public final String fromContentType(ContentType contentType) {
        return contentType != null ? contentType.getKey() : null;
    }

    public final ContentType parseContentType(String key) {
        ContentType[] types = ContentType.values();

        for (ContentType it : types) {
            if (Intrinsics.areEqual(it.getKey(), key)) {
                return it;
            }
        }

        // Reached when no value has a key equal to the input, so an unknown or null string throws
        // rather than giving null.
        throw new NoSuchElementException("Array contains no element matching the predicate.");
    }
}
