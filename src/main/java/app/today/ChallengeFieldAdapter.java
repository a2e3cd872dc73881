/*
 * Turns a nested response object into whatever dayPartActionFieldMapper on the held HealthTip
 * fragments mapper builds. The result is returned untyped, so the caller casts it to the fragment
 * type.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ChallengeFieldAdapter implements ResponseReader.ObjectReader {

    public final TodayTabDaytimeQuery.HealthTip.Fragments.Mapper mapper;

    @Override
    public final Object read(ResponseReader responseReader) {
        return this.mapper.dayPartActionFieldMapper.map(responseReader);
    }

    public ChallengeFieldAdapter(TodayTabDaytimeQuery.HealthTip.Fragments.Mapper mapper) {
        this.mapper = mapper;
    }
}
