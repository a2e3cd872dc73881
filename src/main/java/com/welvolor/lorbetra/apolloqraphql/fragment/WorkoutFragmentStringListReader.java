/*
 * Reads each element of the recommendedSongs list as a plain string for WorkoutFragmentMapper's
 * readList call.
 */
package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class WorkoutFragmentStringListReader implements ResponseReader.ListReader<String> {
    @Override
    public final String read(ResponseReader.ListItemReader listItemReader) {
        return listItemReader.readString();
    }
}
