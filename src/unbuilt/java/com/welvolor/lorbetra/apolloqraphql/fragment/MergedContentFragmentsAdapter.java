package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates to mapper.actionContentFragmentMapper. A null mapper is accepted and fails only when
 * a() runs.
 */
public final class MergedContentFragmentsAdapter implements ResponseReader.b {
  public final DayPartActionMerged.Content.ContentFragments.ContentFragmentsMapper mapper;

  public MergedContentFragmentsAdapter(DayPartActionMerged.Content.ContentFragments.ContentFragmentsMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object a(ResponseReader reader) {
    return mapper.actionContentFragmentMapper.map(reader);
  }
}
