package com.welvolor.lorbetra.apolloqraphql.fragment;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates to mapper.fragmentsMapper. A null mapper is accepted here and fails only inside a().
 */
public final class ContentFragmentsAdapter implements ResponseReader.b {
  public final DayPartAction.Content.ContentFragments.ContentFragmentsMapper mapper;

  public ContentFragmentsAdapter(DayPartAction.Content.ContentFragments.ContentFragmentsMapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public Object a(ResponseReader reader) {
    return mapper.fragmentsMapper.map(reader);
  }
}
