/*
 * Reads a daytime FocusSong fragment by handing the reader to songFragmentFieldMapper on the held
 * mapper. It returns that mapper's result untyped.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ExerciseFieldAdapter implements ResponseReader.ObjectReader {

    public final TodayTabDaytimeQuery.FocusSong.Fragments.Mapper mapper;

    @Override
    public final Object read(ResponseReader responseReader) {
        return this.mapper.songFragmentFieldMapper.map(responseReader);
    }

    public ExerciseFieldAdapter(TodayTabDaytimeQuery.FocusSong.Fragments.Mapper mapper) {
        this.mapper = mapper;
    }
}
