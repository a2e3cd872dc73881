package com.welvolor.lorbetra.apolloqraphql.fragment;

/**
 * Reads each list item as a string; used for recommendedSongs.
 */
public final class StringListItemReader implements s3.j_2.a_2<String> {
    @Override
    public final Object a(f4.a_2.a_3 itemReader) {
        return itemReader.c();
    }
}
