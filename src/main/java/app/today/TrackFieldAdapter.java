package app.today;

public final class TrackFieldAdapter implements s3.j_2.b_2 {

    public final TodayTabSleepQuery.WorkoutCollection.WorkoutCollectionFragments.WorkoutCollectionFragmentsMapper mapper;

    @Override
    public final Object a(s3.j_2 responseReader) {
        // The reader goes through unchanged, so the fragment mapper reads from the current object,
        // not a child one.
        return this.mapper.smallCollectionFragmentMapper.map(responseReader);
    }

    public TrackFieldAdapter(TodayTabSleepQuery.WorkoutCollection.WorkoutCollectionFragments.WorkoutCollectionFragmentsMapper workoutCollectionFragmentsMapper) {
        this.mapper = workoutCollectionFragmentsMapper;
    }
}
