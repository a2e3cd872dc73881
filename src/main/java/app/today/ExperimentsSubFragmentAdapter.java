package app.today;

import app.today.Recipe;

/**
 * Delegates to the held fragmentMapper. A null mapper fails only when a() runs.
 */
public final class ExperimentsSubFragmentAdapter implements s3.j_2.b_2 {
  public final Recipe.Fragments.Mapper fragmentAdapter;

  public ExperimentsSubFragmentAdapter(Recipe.Fragments.Mapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object a(final s3.j_2 reader) {
    return fragmentAdapter.fragmentMapper.a(reader);
  }
}
