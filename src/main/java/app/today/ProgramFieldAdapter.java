/*
 * Adapts the morning FocusSong fragments mapper to an ObjectReader. read forwards the reader to
 * songFragmentMapper and returns the built fragment as an Object for the caller to cast.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ProgramFieldAdapter implements ResponseReader.ObjectReader {

    public final TodayTabMorningQuery.FocusSong.FocusSongFragments.FocusSongFragmentsMapper mapper;

    @Override
    public final Object read(ResponseReader responseReader) {
        return this.mapper.songFragmentMapper.map(responseReader);
    }

    public ProgramFieldAdapter(TodayTabMorningQuery.FocusSong.FocusSongFragments.FocusSongFragmentsMapper focusSongFragmentsMapper) {
        this.mapper = focusSongFragmentsMapper;
    }
}
