/*
 * Turns each element of a response list into a String via readString, for readList on string-list
 * fields.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class StringListItemReader implements ResponseReader.ListReader<String> {
    @Override
    public final String read(ResponseReader.ListItemReader itemReader) {
        return itemReader.readString();
    }
}
