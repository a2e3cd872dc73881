package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads the object by delegating to the held mapper's smallCollectionFragmentMapper.
 */
public final class PoseReader implements ResponseReader.ObjectReader<SmallCollectionFragment> {
    public final TodayTabSleepQuery.MeditationCollection.Fragments.Mapper poseMapper;

    public PoseReader(TodayTabSleepQuery.MeditationCollection.Fragments.Mapper poseMapper) {
        this.poseMapper = poseMapper;
    }

    @Override
    public final SmallCollectionFragment read(ResponseReader responseReader) {
        return poseMapper.smallCollectionFragmentMapper.read(responseReader);
    }
}
