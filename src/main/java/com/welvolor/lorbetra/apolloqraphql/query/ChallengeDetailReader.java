/*
 * Lets a ChallengeDetailQuery data mapper act as an ObjectReader for a nested object. The result
 * comes back as a raw Object, so a caller has to cast it, and no state beyond the mapper is kept.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading to the challengeFieldMapper of the given data mapper.
 */
public final class ChallengeDetailReader implements ResponseReader.ObjectReader {

    public final ChallengeDetailQuery.Data.DataMapper dataMapper;

    public ChallengeDetailReader(ChallengeDetailQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return dataMapper.challengeFieldMapper.map(responseReader);
    }
}
