package app.today;

import app.today.WorkoutsEvening;

/**
 * Delegates to the held fragmentMapper. A null mapper fails only when a() runs.
 */
public final class ProgressSubFragmentAdapter implements s3.j_2.b_2 {
  public final WorkoutsEvening.Fragments.Mapper fragmentAdapter;

  public ProgressSubFragmentAdapter(WorkoutsEvening.Fragments.Mapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object a(final s3.j_2 reader) {
    return fragmentAdapter.fragmentMapper.a(reader);
  }
}
