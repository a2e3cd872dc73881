package app.today;

/**
 * Reads one BFragments.FocusSong item through dataMapper.focusSongMapper.
 */
public final class ExperimentsDetailReader implements s3.j_2.a_2<BFragments.FocusSong> {
  public final BFragments.Data.Mapper dataMapper;

  public ExperimentsDetailReader(BFragments.Data.Mapper $dataMapper) {
    dataMapper = $dataMapper;
  }

  // Maps the item's value with a child reader built from the parent reader's state
  @Override
  public Object a(final f4.a_2.a_3 frame) {
    final Object value = frame.b;
    // Opens a pairing with e.d below on the same frame.a and value. If map throws, e.d is skipped.
    frame.this$0.e.b(frame.a, value);
    final f4.a_2 innerReader =
        new f4.a_2<>(frame.this$0.a, value,
            frame.this$0.c_3,
            frame.this$0.d, frame.this$0.e);
    BFragments.FocusSong result = dataMapper.focusSongMapper.map(innerReader);
    frame.this$0.e.d(frame.a, value);
    return result;
  }
}
