package app.today;

/**
 * Reads one BFragments.NewWorkout item through dataMapper.newWorkoutMapper.
 */
public final class ProfileDetailReader implements s3.j_2.a_2<BFragments.NewWorkout> {
  public final BFragments.Data.Mapper dataMapper;

  public ProfileDetailReader(BFragments.Data.Mapper $dataMapper) {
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
    BFragments.NewWorkout result = dataMapper.newWorkoutMapper.map(innerReader);
    frame.this$0.e.d(frame.a, value);
    return result;
  }
}
