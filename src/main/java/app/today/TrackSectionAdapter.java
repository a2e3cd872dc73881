/*
 * Reads the morning HealthTip day-part action fragment by handing the response reader to
 * dayPartActionMapper on the held fragments mapper. It returns the result as an Object for the
 * caller to cast.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class TrackSectionAdapter implements ResponseReader.ObjectReader {

    public final TodayTabMorningQuery.HealthTip.HealthTipFragments.HealthTipFragmentsMapper mapper;

    @Override
    public final Object read(ResponseReader responseReader) {
        return this.mapper.dayPartActionMapper.map(responseReader);
    }

    public TrackSectionAdapter(TodayTabMorningQuery.HealthTip.HealthTipFragments.HealthTipFragmentsMapper healthTipFragmentsMapper) {
        this.mapper = healthTipFragmentsMapper;
    }
}
