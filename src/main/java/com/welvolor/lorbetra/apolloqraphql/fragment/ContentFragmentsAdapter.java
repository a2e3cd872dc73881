package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates to mapper.actionContentFragmentFieldMapper. A null mapper is accepted here and fails only inside read().
 */
public final class ContentFragmentsAdapter implements ResponseReader.ObjectReader {
  public final DayPartAction.Content.Fragments.Mapper mapper;

  public ContentFragmentsAdapter(DayPartAction.Content.Fragments.Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object read(ResponseReader reader) {
    return mapper.actionContentFragmentFieldMapper.map(reader);
  }
}
