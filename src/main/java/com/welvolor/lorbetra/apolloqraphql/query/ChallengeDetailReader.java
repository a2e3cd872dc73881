package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Delegates reading to the challengeMapper of the given data mapper.
 */
public final class ChallengeDetailReader implements s3.j_2.b_2 {

    public final ChallengeDetailQuery.Data.DataMapper dataMapper;

    public ChallengeDetailReader(ChallengeDetailQuery.Data.DataMapper dataMapper) {
        this.dataMapper = dataMapper;
    }

    @Override
    public Object a(s3.j_2 responseReader) {
        return dataMapper.challengeMapper.a(responseReader);
    }
}
