package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Reads the onboarding action fragment through dayPartActionMapper, not the merged mapper used by
 * ActionFragmentReader.
 */
public final class DayPartingActionFragmentReader implements s3.j_2.b_2 {
  public final DayPartingOnboardingActionsQuery.Action.Fragments.Mapper fragmentsMapper;

  public DayPartingActionFragmentReader(DayPartingOnboardingActionsQuery.Action.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object a(s3.j_2 reader) {
    return fragmentsMapper.dayPartActionMapper.read(reader);
  }
}
