/*
 * Hands the reader it receives to the read method of a DailyPlanMergedActionsQuery Action
 * fragments mapper's dayPartActionMergedMapper and returns that result unchanged.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

public final class ActionFragmentReader implements s3.j_2.b_2 {
  public final DailyPlanMergedActionsQuery.Action.Fragments.Mapper fragmentsMapper;

  public ActionFragmentReader(DailyPlanMergedActionsQuery.Action.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object a(s3.j_2 reader) {
    return fragmentsMapper.dayPartActionMergedMapper.read(reader);
  }
}
