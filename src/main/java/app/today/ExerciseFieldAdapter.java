package app.today;

public final class ExerciseFieldAdapter implements s3.j_2.b_2 {

    public final TodayTabDaytimeQuery.FocusSong.Fragments.Mapper mapper;

    @Override
    public final Object a(s3.j_2 responseReader) {
        // The reader is handed over as is, with no child reader.
        return this.mapper.songFragmentMapper.map(responseReader);
    }

    public ExerciseFieldAdapter(TodayTabDaytimeQuery.FocusSong.Fragments.Mapper mapper) {
        this.mapper = mapper;
    }
}
