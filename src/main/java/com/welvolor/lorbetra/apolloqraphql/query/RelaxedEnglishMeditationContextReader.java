package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Maps one relaxed English meditation list item. Its mapper exposes readMeditationRandom rather
 * than read.
 */
public final class RelaxedEnglishMeditationContextReader implements s3.j_2.a_2<RecommendedRelaxedItemsEnglishQuery.MeditationRandom> {
  public final RecommendedRelaxedItemsEnglishQuery.Data.DataMapper dataMapper;

  public RelaxedEnglishMeditationContextReader(RecommendedRelaxedItemsEnglishQuery.Data.DataMapper dataMapper) {
    this.dataMapper = dataMapper;
  }

  @Override
  public final RecommendedRelaxedItemsEnglishQuery.MeditationRandom a(final f4.a_2.a_3 context) {
    // Reads the list item as an object through a child reader over the item's value.
    Object object = context.b;
    // b on e runs before the read and d after, both with the same key and item value. A throw
    // skips d.
    context.this$0.e.b(context.a, object);
    f4.a_2 parentReader = context.this$0;
    // Only the item value replaces the parent's second argument.
    f4.a_2 meditationRandomcontextObjectreader = new f4.a_2<>(parentReader.a, object, parentReader.c_3, parentReader.d, parentReader.e);
    RecommendedRelaxedItemsEnglishQuery.MeditationRandom objectcdata = dataMapper.meditationRandomMapper.readMeditationRandom(meditationRandomcontextObjectreader);
    context.this$0.e.d(context.a, object);
    return objectcdata;
  }
}
