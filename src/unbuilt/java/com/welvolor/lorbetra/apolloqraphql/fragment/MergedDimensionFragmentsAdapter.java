package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates to mapper.dimensionFragmentMapper. A null mapper is accepted and fails only when a()
 * runs.
 */
public final class MergedDimensionFragmentsAdapter implements ResponseReader.b {
  public final DayPartActionMerged.Dimension.DimensionFragments.DimensionFragmentsMapper mapper;

  public MergedDimensionFragmentsAdapter(DayPartActionMerged.Dimension.DimensionFragments.DimensionFragmentsMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object a(ResponseReader reader) {
    return mapper.dimensionFragmentMapper.map(reader);
  }
}
