package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Reads the onboarding MoreAction fragment through the same dayPartActionMapper field name as
 * DayPartingActionFragmentReader.
 */
public final class DayPartingMoreActionFragmentReader implements s3.j_2.b_2 {
  public final DayPartingOnboardingActionsQuery.MoreAction.Fragments.Mapper fragmentsMapper;

  public DayPartingMoreActionFragmentReader(DayPartingOnboardingActionsQuery.MoreAction.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object a(s3.j_2 reader) {
    return fragmentsMapper.dayPartActionMapper.read(reader);
  }
}
