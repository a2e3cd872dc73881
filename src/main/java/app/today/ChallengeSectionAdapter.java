package app.today;

public final class ChallengeSectionAdapter implements s3.j_2.b_2 {

    public final TodayTabDinnerQuery.WorkoutSet.WorkoutSetFragments.WorkoutSetFragmentsMapper mapper;

    public ChallengeSectionAdapter(TodayTabDinnerQuery.WorkoutSet.WorkoutSetFragments.WorkoutSetFragmentsMapper workoutSetFragmentsMapper) {
        this.mapper = workoutSetFragmentsMapper;
    }

    @Override
    public final Object a(s3.j_2 responseReader) {
        // Uses the given reader directly; no child reader is built for the fragment.
        return this.mapper.fragmentMapper.map(responseReader);
    }
}
