package app.today;

public final class ChallengeFieldAdapter implements s3.j_2.b_2 {

    public final TodayTabDaytimeQuery.HealthTip.Fragments.Mapper mapper;

    @Override
    public final Object a(s3.j_2 responseReader) {
        // Passes the reader through unchanged to the day-part action mapper.
        return this.mapper.dayPartActionMapper.map(responseReader);
    }

    public ChallengeFieldAdapter(TodayTabDaytimeQuery.HealthTip.Fragments.Mapper mapper) {
        this.mapper = mapper;
    }
}
