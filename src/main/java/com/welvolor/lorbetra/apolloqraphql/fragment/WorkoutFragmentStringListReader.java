package com.welvolor.lorbetra.apolloqraphql.fragment;

import graphqlinternal.ResponseReader;
import graphqlresponse.RealResponseReader;

/**
 * Reads every recommendedSongs item as a plain string, one call per item.
 */
public final class WorkoutFragmentStringListReader implements ResponseReader.ListReader<String> {
    @Override
    public final String read(RealResponseReader.ListItemReader listItemReader) {
        return listItemReader.readString();
    }
}
