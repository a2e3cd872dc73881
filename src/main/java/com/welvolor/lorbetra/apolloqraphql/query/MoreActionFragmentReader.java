package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Uses the same dayPartActionMergedMapper field name as ActionFragmentReader, but takes it from
 * MoreAction's fragments mapper.
 */
public final class MoreActionFragmentReader implements s3.j_2.b_2 {
  public final DailyPlanMergedActionsQuery.MoreAction.Fragments.Mapper fragmentsMapper;

  public MoreActionFragmentReader(DailyPlanMergedActionsQuery.MoreAction.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object a(s3.j_2 reader) {
    return fragmentsMapper.dayPartActionMergedMapper.read(reader);
  }
}
