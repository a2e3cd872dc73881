package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates to mapper.dimensionFragmentFieldMapper. A null mapper is accepted and fails only when read()
 * runs.
 */
public final class MergedDimensionFragmentsAdapter implements ResponseReader.ObjectReader {
  public final DayPartActionMerged.Dimension.Fragments.Mapper mapper;

  public MergedDimensionFragmentsAdapter(DayPartActionMerged.Dimension.Fragments.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object read(ResponseReader reader) {
    return mapper.dimensionFragmentFieldMapper.map(reader);
  }
}
