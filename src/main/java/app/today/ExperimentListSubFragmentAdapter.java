package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;


/**
 * Delegates to the held fragments mapper. A null mapper fails only when read() runs.
 */
public final class ExperimentListSubFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabEveningQuery.SleepSong.Fragments.Mapper fragmentsMapper;

  public ExperimentListSubFragmentAdapter(TodayTabEveningQuery.SleepSong.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentsMapper.songFragmentMapper.map(reader);
  }
}
