/*
 * Untyped object reader for the workout fragment of TodayTabEveningQuery.NewWorkout. The mapped
 * value comes back as a plain Object, so the caller has to cast it.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the object by delegating to the held mapper's workoutFragmentMapper.
 */
public final class OptionReader implements ResponseReader.ObjectReader {
    public final TodayTabEveningQuery.NewWorkout.Fragments.Mapper optionMapper;

    public OptionReader(TodayTabEveningQuery.NewWorkout.Fragments.Mapper optionMapper) {
        this.optionMapper = optionMapper;
    }

    @Override
    public final Object read(ResponseReader responseReader) {
        return optionMapper.workoutFragmentMapper.map(responseReader);
    }
}
