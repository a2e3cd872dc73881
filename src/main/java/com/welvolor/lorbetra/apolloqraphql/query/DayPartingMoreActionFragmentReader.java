/*
 * Uses the same delegation as DayPartingActionFragmentReader, but for MoreAction: the reader goes
 * to the MoreAction fragments mapper's dayPartActionMapper, and the result is returned typed only
 * as Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class DayPartingMoreActionFragmentReader implements ResponseReader.ObjectReader {
  public final DayPartingOnboardingActionsQuery.MoreAction.Fragments.MoreActionFragmentsMapper fragmentsMapper;

  public DayPartingMoreActionFragmentReader(DayPartingOnboardingActionsQuery.MoreAction.Fragments.MoreActionFragmentsMapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    return fragmentsMapper.dayPartActionMapper.map(reader);
  }
}
