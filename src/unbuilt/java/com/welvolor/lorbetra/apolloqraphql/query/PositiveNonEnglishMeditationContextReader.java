package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Maps one non-English positive list item. Unlike the English variant, it reads through
 * musicMapper and yields MusicForFocusRandom.
 */
public final class PositiveNonEnglishMeditationContextReader implements ResponseReader.ListReader<RecommendedPositiveItemsNonEnglishQuery.MusicForFocusRandom> {
  public final RecommendedPositiveItemsNonEnglishQuery.Data.DataMapper dataMapper;

  public PositiveNonEnglishMeditationContextReader(RecommendedPositiveItemsNonEnglishQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final RecommendedPositiveItemsNonEnglishQuery.MusicForFocusRandom a(
      final ResponseReader.ListItemReader context) {
    // Reads the list item as an object through a child reader over the item's value.
    Object object = context.b;
    // b on e runs before the read and d after, with the same key and value.
    context.this$0.e.b(context.a, object);
    ResponseReader parentReader = context.this$0;
    // The child reader keeps the parent's other four arguments.
    ResponseReader positiveEnglishNonEnglishcontextobjectreader = new ResponseReader<>(parentReader.a, object, parentReader.c_3, parentReader.d, parentReader.e);
    RecommendedPositiveItemsNonEnglishQuery.MusicForFocusRandom objectcdata = dataMapper.musicMapper.read(positiveEnglishNonEnglishcontextobjectreader);
    context.this$0.e.d(context.a, object);
    return objectcdata;
  }
}
