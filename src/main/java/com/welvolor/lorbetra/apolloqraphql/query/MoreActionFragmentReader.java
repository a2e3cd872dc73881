/*
 * Reads a DailyPlanMergedActionsQuery MoreAction fragment by handing the full reader to a single
 * mapper and returning whatever it produces, typed only as Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Reads through the dayPartActionMergedFieldMapper of MoreAction's fragments mapper.
 */
public final class MoreActionFragmentReader implements ResponseReader.ObjectReader {
  /**
   * The fragments mapper whose field mapper does all the reading.
   */
  public final DailyPlanMergedActionsQuery.MoreAction.Fragments.Mapper fragmentsMapper;

  public MoreActionFragmentReader(DailyPlanMergedActionsQuery.MoreAction.Fragments.Mapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    return fragmentsMapper.dayPartActionMergedFieldMapper.map(reader);
  }
}
