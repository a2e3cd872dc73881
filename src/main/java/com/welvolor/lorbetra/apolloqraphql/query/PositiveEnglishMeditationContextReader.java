package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Maps one English positive list item into a MeditationRandom through the data mapper's
 * meditationMapper.
 */
public final class PositiveEnglishMeditationContextReader implements s3.j_2.a_2<RecommendedPositiveItemsEnglishQuery.MeditationRandom> {
  public final RecommendedPositiveItemsEnglishQuery.Data.DataMapper dataMapper;

  public PositiveEnglishMeditationContextReader(RecommendedPositiveItemsEnglishQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final RecommendedPositiveItemsEnglishQuery.MeditationRandom a(final f4.a_2.a_3 context) {
    // Reads the list item as an object through a child reader over the item's value.
    Object object = context.b;
    // The b and d calls on e bracket the mapper call. A throw from the mapper skips d.
    context.this$0.e.b(context.a, object);
    f4.a_2 parentReader = context.this$0;
    // Only the item value differs from the parent reader.
    f4.a_2 positiveEnglishNonEnglishcontextobjectreader = new f4.a_2<>(parentReader.a, object, parentReader.c_3, parentReader.d, parentReader.e);
    RecommendedPositiveItemsEnglishQuery.MeditationRandom objectcdata = dataMapper.meditationMapper.read(positiveEnglishNonEnglishcontextobjectreader);
    context.this$0.e.d(context.a, object);
    return objectcdata;
  }
}
