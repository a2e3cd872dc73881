package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;


/**
 * Delegates to the held fragments mapper. A null mapper fails only when read() runs.
 */
public final class ExperimentsSubFragmentAdapter implements ResponseReader.ObjectReader {
  public final TodayTabEveningQuery.Recipe.Fragments.Mapper fragmentsMapper;

  public ExperimentsSubFragmentAdapter(TodayTabEveningQuery.Recipe.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentsMapper.recipeFragmentMapper.map(reader);
  }
}
