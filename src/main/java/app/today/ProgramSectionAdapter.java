package app.today;

public final class ProgramSectionAdapter implements s3.j_2.b_2 {

    public final TodayTabDinnerQuery.WorkoutCollection.WorkoutCollectionFragments.WorkoutCollectionFragmentsMapper mapper;

    @Override
    public final Object a(s3.j_2 responseReader) {
        // Delegates to the collection fragment mapper with the reader unchanged; no child reader
        // is created.
        return this.mapper.fragmentMapper.map(responseReader);
    }

    public ProgramSectionAdapter(TodayTabDinnerQuery.WorkoutCollection.WorkoutCollectionFragments.WorkoutCollectionFragmentsMapper workoutCollectionFragmentsMapper) {
        this.mapper = workoutCollectionFragmentsMapper;
    }
}
