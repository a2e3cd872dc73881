package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

import app.today.Recipe;

/**
 * Delegates to the held fragmentMapper. A null mapper fails only when a() runs.
 */
public final class ExperimentsSubFragmentAdapter implements ResponseReader.ObjectReader {
  public final Recipe.Fragments.Mapper fragmentAdapter;

  public ExperimentsSubFragmentAdapter(Recipe.Fragments.Mapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.fragmentMapper.map(reader);
  }
}
