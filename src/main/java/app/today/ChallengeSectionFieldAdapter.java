/*
 * Bridges the MeditationSong fragments mapper to the ObjectReader interface. It returns what
 * songFragmentFieldMapper builds from the given reader, as an untyped Object.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ChallengeSectionFieldAdapter implements ResponseReader.ObjectReader {

    public final TodayTabDaytimeQuery.MeditationSong.Fragments.Mapper mapper;

    @Override
    public final Object read(ResponseReader responseReader) {
        return this.mapper.songFragmentFieldMapper.map(responseReader);
    }

    public ChallengeSectionFieldAdapter(TodayTabDaytimeQuery.MeditationSong.Fragments.Mapper mapper) {
        this.mapper = mapper;
    }
}
