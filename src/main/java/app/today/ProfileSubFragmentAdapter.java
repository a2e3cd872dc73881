package app.today;

import app.today.WorkoutCollection;

/**
 * Delegates to the held fragmentMapper. A null mapper fails only when a() runs.
 */
public final class ProfileSubFragmentAdapter implements s3.j_2.b_2 {
  public final WorkoutCollection.Fragments.Mapper fragmentAdapter;

  public ProfileSubFragmentAdapter(WorkoutCollection.Fragments.Mapper $fragmentAdapter) {
    fragmentAdapter = $fragmentAdapter;
  }

  @Override
  public Object a(final s3.j_2 reader) {
    return fragmentAdapter.fragmentMapper.a(reader);
  }
}
