/*
 * Typed object reader that yields a SmallCollectionFragment for a TodayTabSleepQuery meditation
 * collection. It keeps the fragments mapper passed in and, on each read, hands the current
 * response reader to that mapper's nested fragment mapper.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;
import com.welvolor.lorbetra.apolloqraphql.fragment.SmallCollectionFragment;

/**
 * Reads the object by delegating to the held mapper's smallCollectionFragmentFieldMapper.
 */
public final class PoseReader implements ResponseReader.ObjectReader<SmallCollectionFragment> {
    public final TodayTabSleepQuery.MeditationCollection.MeditationCollectionFragments.MeditationCollectionFragmentsMapper poseMapper;

    public PoseReader(TodayTabSleepQuery.MeditationCollection.MeditationCollectionFragments.MeditationCollectionFragmentsMapper poseMapper) {
        this.poseMapper = poseMapper;
    }

    @Override
    public final SmallCollectionFragment read(ResponseReader responseReader) {
        return poseMapper.smallCollectionFragmentFieldMapper.map(responseReader);
    }
}
