/*
 * Untyped object reader for the song fragment of TodayTabEveningQuery.MeditationSong. It keeps the
 * fragments Mapper given at construction and returns the mapped value as a plain Object, which the
 * caller must cast.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the object by delegating to the held mapper's songFragmentMapper.
 */
public final class ChoiceReader implements ResponseReader.ObjectReader {
    public final TodayTabEveningQuery.MeditationSong.Fragments.Mapper choiceMapper;

    public ChoiceReader(TodayTabEveningQuery.MeditationSong.Fragments.Mapper choiceMapper) {
        this.choiceMapper = choiceMapper;
    }

    @Override
    public final Object read(ResponseReader responseReader) {
        return choiceMapper.songFragmentMapper.map(responseReader);
    }
}
