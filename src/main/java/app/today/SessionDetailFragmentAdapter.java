package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader unchanged to the held fragments mapper. A null mapper fails only in read().
 */
public final class SessionDetailFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabSleepQuery.SleepSong.SleepSongFragments.SleepSongFragmentsMapper fragmentsMapper;

  public SessionDetailFragmentAdapter(TodayTabSleepQuery.SleepSong.SleepSongFragments.SleepSongFragmentsMapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentsMapper.songFragmentFieldMapper.map(reader);
  }
}
