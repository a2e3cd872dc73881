package app.today;

import app.today.SleepSong;

/**
 * Delegates to the held fragmentMapper. A null mapper fails only when a() runs.
 */
public final class ExperimentListSubFragmentAdapter implements s3.j_2.b_2 {
  public final SleepSong.Fragments.Mapper fragmentAdapter;

  public ExperimentListSubFragmentAdapter(SleepSong.Fragments.Mapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object a(final s3.j_2 reader) {
    return fragmentAdapter.fragmentMapper.a(reader);
  }
}
