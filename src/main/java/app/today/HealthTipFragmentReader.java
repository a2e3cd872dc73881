package app.today;

/**
 * Delegates each nested read to the mapper's dayPartActionMapper, using the reader it is given.
 */
public final class HealthTipFragmentReader implements s3.j_2.b_2 {

    public final TodayTabEveningQuery.HealthTip.Fragments.Mapper nestedFieldReader;

    public HealthTipFragmentReader(TodayTabEveningQuery.HealthTip.Fragments.Mapper mapper) {
        this.nestedFieldReader = mapper;
    }

    @Override
    public final Object a(s3.j_2 reader) {
        return nestedFieldReader.dayPartActionMapper.map(reader);
    }

}
