package app.today;

import app.fragments.Workouts;

/**
 * Delegates to the held fragmentMapper. A null mapper fails only in a().
 */
public final class SessionSubFragmentAdapter implements s3.j_2.b_2 {
  public final Workouts.Fragments.Mapper fragmentAdapter;

  public SessionSubFragmentAdapter(Workouts.Fragments.Mapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object a(final s3.j_2 reader) {
    return fragmentAdapter.fragmentMapper.a(reader);
  }
}
