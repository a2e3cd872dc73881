package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader unchanged to the held fragments mapper. A null mapper fails only when read() runs.
 */
public final class ProgressFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabDinnerQuery.MeditationSong.Fragments.Mapper fragmentAdapter;

  public ProgressFragmentAdapter(TodayTabDinnerQuery.MeditationSong.Fragments.Mapper fragmentAdapter) {
    this.fragmentAdapter = fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.songFragmentMapper.map(reader);
  }
}
