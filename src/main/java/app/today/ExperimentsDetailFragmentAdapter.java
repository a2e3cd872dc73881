package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader unchanged to the held fragments mapper. A null mapper fails only in read().
 */
public final class ExperimentsDetailFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabSleepQuery.MeditationSong.MeditationSongFragments.MeditationSongFragmentsMapper fragmentAdapter;

  public ExperimentsDetailFragmentAdapter(TodayTabSleepQuery.MeditationSong.MeditationSongFragments.MeditationSongFragmentsMapper fragmentAdapter) {
    this.fragmentAdapter = fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.songFragmentFieldMapper.map(reader);
  }
}
