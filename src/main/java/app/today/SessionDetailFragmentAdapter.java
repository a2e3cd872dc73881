package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader unchanged to the held fragments mapper. A null mapper fails only in read().
 */
public final class SessionDetailFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabSleepQuery.SleepSong.SleepSongFragments.SleepSongFragmentsMapper fragmentAdapter;

  public SessionDetailFragmentAdapter(TodayTabSleepQuery.SleepSong.SleepSongFragments.SleepSongFragmentsMapper fragmentAdapter) {
    this.fragmentAdapter = fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.songFragmentFieldMapper.map(reader);
  }
}
