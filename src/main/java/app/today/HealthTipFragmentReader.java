/*
 * Wraps a HealthTip.Fragments.Mapper as an Apollo object reader that hands the current response
 * reader straight to its dayPartActionMapper and returns whatever that mapper builds.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class HealthTipFragmentReader implements ResponseReader.ObjectReader {

    public final TodayTabEveningQuery.HealthTip.Fragments.Mapper mapper;

    public HealthTipFragmentReader(TodayTabEveningQuery.HealthTip.Fragments.Mapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return mapper.dayPartActionMapper.map(reader);
    }

}
