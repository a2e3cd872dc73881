package app.today;

public final class ChallengeItemAdapter implements s3.j_2.b_2 {

    public final TodayTabMorningQuery.MeditationCollection.MeditationCollectionFragments.MeditationCollectionFragmentsMapper mapper;

    @Override
    public final Object a(s3.j_2 responseReader) {
        // The small-collection fragment mapper reads from the reader passed in; no child reader is
        // created around it.
        return this.mapper.smallCollectionFragmentMapper.map(responseReader);
    }

    public ChallengeItemAdapter(TodayTabMorningQuery.MeditationCollection.MeditationCollectionFragments.MeditationCollectionFragmentsMapper meditationCollectionFragmentsMapper) {
        this.mapper = meditationCollectionFragmentsMapper;
    }
}
