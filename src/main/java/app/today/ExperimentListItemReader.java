package app.today;

/**
 * Reads one BFragments.WorkoutCollection item through dataMapper.workoutCollectionMapper.
 */
public final class ExperimentListItemReader implements s3.j_2.a_2<BFragments.WorkoutCollection> {
  public final BFragments.Data.Mapper dataMapper;

  public ExperimentListItemReader(BFragments.Data.Mapper $dataMapper) {
    dataMapper = $dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public Object a(final f4.a_2.a_3 frame) {
    final Object value = frame.b;
    // This call pairs with e.d below on the same frame.a and value. If map throws, e.d is skipped.
    frame.this$0.e.b(frame.a, value);
    final f4.a_2 innerReader =
        new f4.a_2<>(frame.this$0.a, value,
            frame.this$0.c_3,
            frame.this$0.d, frame.this$0.e);
    BFragments.WorkoutCollection result = dataMapper.workoutCollectionMapper.map(innerReader);
    frame.this$0.e.d(frame.a, value);
    return result;
  }
}
