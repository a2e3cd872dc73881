/*
 * Decodes one FeaturedCollection object by giving the reader to the collection fragment mapper of
 * the supplied fragments mapper. It returns that result as Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class TodayDailyPlanSectionMapper implements ResponseReader.ObjectReader {

    public final TodayDailyPlanQuery.FeaturedCollection.Fragments.Mapper section;

    public TodayDailyPlanSectionMapper(TodayDailyPlanQuery.FeaturedCollection.Fragments.Mapper fragments) {
        this.section = fragments;
    }

    @Override
    public final Object read(ResponseReader reader) {
        return this.section.collectionFragmentFieldMapper.map(reader);
    }
}
