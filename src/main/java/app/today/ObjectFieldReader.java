package app.today;

/**
 * Delegates each nested read to the mapper's smallCollectionFragmentMapper. The reader passed in
 * is used as is.
 */
public final class ObjectFieldReader implements s3.j_2.b_2 {

    public final TodayTabLunchQuery.WorkoutCollection.WorkoutCollectionFragments.WorkoutCollectionFragmentsMapper nestedFieldReader;

    public ObjectFieldReader(TodayTabLunchQuery.WorkoutCollection.WorkoutCollectionFragments.WorkoutCollectionFragmentsMapper mapper) {
        this.nestedFieldReader = mapper;
    }

    @Override
    public final Object a(s3.j_2 reader) {
        return nestedFieldReader.smallCollectionFragmentMapper.map(reader);
    }

}
