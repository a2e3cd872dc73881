/*
 * Adapts the MeditationCollection fragments mapper to the ObjectReader callback form. read passes
 * the response reader straight to smallCollectionFragmentMapper and returns the mapped fragment as
 * a plain Object, so the caller does the cast.
 */
package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ChallengeItemAdapter implements ResponseReader.ObjectReader {

    public final TodayTabMorningQuery.MeditationCollection.MeditationCollectionFragments.MeditationCollectionFragmentsMapper mapper;

    @Override
    public final Object read(ResponseReader responseReader) {
        return this.mapper.smallCollectionFragmentMapper.map(responseReader);
    }

    public ChallengeItemAdapter(TodayTabMorningQuery.MeditationCollection.MeditationCollectionFragments.MeditationCollectionFragmentsMapper meditationCollectionFragmentsMapper) {
        this.mapper = meditationCollectionFragmentsMapper;
    }
}
