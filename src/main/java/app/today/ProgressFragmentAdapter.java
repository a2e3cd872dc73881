package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Passes the reader unchanged to the held fragments mapper. A null mapper fails only when read() runs.
 */
public final class ProgressFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabDinnerQuery.MeditationSong.Fragments.Mapper fragmentsMapper;

  public ProgressFragmentAdapter(TodayTabDinnerQuery.MeditationSong.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentsMapper.songFragmentMapper.map(reader);
  }
}
