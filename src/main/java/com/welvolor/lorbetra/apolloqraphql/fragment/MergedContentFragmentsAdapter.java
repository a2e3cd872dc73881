package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates to mapper.actionContentFragmentFieldMapper. A null mapper is accepted and fails only when
 * read() runs.
 */
public final class MergedContentFragmentsAdapter implements ResponseReader.ObjectReader {
  public final DayPartActionMerged.Content.Fragments.Mapper mapper;

  public MergedContentFragmentsAdapter(DayPartActionMerged.Content.Fragments.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object read(ResponseReader reader) {
    return mapper.actionContentFragmentFieldMapper.map(reader);
  }
}
