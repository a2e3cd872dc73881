package app.today;

public final class TrackSectionAdapter implements s3.j_2.b_2 {

    public final TodayTabMorningQuery.HealthTip.HealthTipFragments.HealthTipFragmentsMapper mapper;

    @Override
    public final Object a(s3.j_2 responseReader) {
        // The day-part action fragment is read straight from the given reader.
        return this.mapper.dayPartActionMapper.map(responseReader);
    }

    public TrackSectionAdapter(TodayTabMorningQuery.HealthTip.HealthTipFragments.HealthTipFragmentsMapper healthTipFragmentsMapper) {
        this.mapper = healthTipFragmentsMapper;
    }
}
