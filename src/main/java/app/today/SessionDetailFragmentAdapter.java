package app.today;

/**
 * Passes the reader unchanged to the held fragmentMapper. A null mapper fails only in a().
 */
public final class SessionDetailFragmentAdapter implements s3.j_2.b_2 {
  public final UFragmentsB.SleepSong.SleepSongFragments.SleepSongFragmentsMapper fragmentAdapter;

  public SessionDetailFragmentAdapter(UFragmentsB.SleepSong.SleepSongFragments.SleepSongFragmentsMapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object a(final s3.j_2 reader) {
    return fragmentAdapter.fragmentMapper.a(reader);
  }
}
