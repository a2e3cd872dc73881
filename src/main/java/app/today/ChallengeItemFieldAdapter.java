package app.today;

public final class ChallengeItemFieldAdapter implements s3.j_2.b_2 {

    public final TodayTabDinnerQuery.WorkoutsLow.WorkoutsLowFragments.WorkoutsLowFragmentsMapper mapper;

    @Override
    public final Object a(s3.j_2 responseReader) {
        // Delegates to the fragment mapper with the reader unchanged; no child reader is created.
        return this.mapper.fragmentMapper.map(responseReader);
    }

    public ChallengeItemFieldAdapter(TodayTabDinnerQuery.WorkoutsLow.WorkoutsLowFragments.WorkoutsLowFragmentsMapper workoutsLowFragmentsMapper) {
        this.mapper = workoutsLowFragmentsMapper;
    }
}
