package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Delegates reading to the fragmentMapper field of the given FragmentsMapper.
 */
public final class ChallengeFragmentReader implements s3.j_2.b_2 {

    public final ChallengeDetailQuery.Workout2.Fragments.FragmentsMapper fragmentMapper;

    public ChallengeFragmentReader(ChallengeDetailQuery.Workout2.Fragments.FragmentsMapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object a(s3.j_2 responseReader) {
        return fragmentMapper.fragmentMapper.a(responseReader);
    }
}
