package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates to mapper.dimensionFragmentMapper. A null mapper is accepted and fails only when read()
 * runs.
 */
public final class DimensionFragmentsAdapter implements ResponseReader.ObjectReader {
  public final DayPartAction.Dimension.Fragments.Mapper mapper;

  public DimensionFragmentsAdapter(DayPartAction.Dimension.Fragments.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object read(ResponseReader reader) {
    return mapper.dimensionFragmentMapper.map(reader);
  }
}
