package app.today;

public final class ProgramFieldAdapter implements s3.j_2.b_2 {

    public final TodayTabMorningQuery.FocusSong.FocusSongFragments.FocusSongFragmentsMapper mapper;

    @Override
    public final Object a(s3.j_2 responseReader) {
        // Passes the reader through unchanged to the song fragment mapper.
        return this.mapper.songFragmentMapper.map(responseReader);
    }

    public ProgramFieldAdapter(TodayTabMorningQuery.FocusSong.FocusSongFragments.FocusSongFragmentsMapper focusSongFragmentsMapper) {
        this.mapper = focusSongFragmentsMapper;
    }
}
