/*
 * Reads a DayPartingOnboardingActionsQuery Action fragment by passing the whole reader to the
 * Action fragments mapper's dayPartActionMapper and returning its result as it is.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class DayPartingActionFragmentReader implements ResponseReader.ObjectReader {
  public final DayPartingOnboardingActionsQuery.Action.Fragments.ActionFragmentsMapper fragmentsMapper;

  public DayPartingActionFragmentReader(DayPartingOnboardingActionsQuery.Action.Fragments.ActionFragmentsMapper fragmentsMapper) {
    this.fragmentsMapper = fragmentsMapper;
  }

  @Override
  public final Object read(ResponseReader reader) {
    return fragmentsMapper.dayPartActionMapper.map(reader);
  }
}
