package app.today;

import com.apollographql.apollo.api.internal.ResponseReader;

import app.today.WorkoutsEvening;

/**
 * Delegates to the held fragmentMapper. A null mapper fails only when a() runs.
 */
public final class ProgressSubFragmentAdapter implements ResponseReader.ObjectReader {
  public final WorkoutsEvening.Fragments.Mapper fragmentAdapter;

  public ProgressSubFragmentAdapter(WorkoutsEvening.Fragments.Mapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object read(final ResponseReader reader) {
    return fragmentAdapter.fragmentMapper.map(reader);
  }
}
