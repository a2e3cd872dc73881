package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Forwards the reader to the FeaturedCollection fragment mapper; it reads no field of its own.
 */
public final class TodayDailyPlanSectionMapper implements ResponseReader.ObjectReader {

    public final TodayDailyPlanQuery.FeaturedCollection.FeaturedCollectionFragments.FeaturedCollectionFragmentsMapper section;

    public TodayDailyPlanSectionMapper(TodayDailyPlanQuery.FeaturedCollection.FeaturedCollectionFragments.FeaturedCollectionFragmentsMapper fragments) {
        this.section = fragments;
    }

    @Override
    public final Object read(ResponseReader field) {
        return this.section.fragmentMapper.read(field);
    }
}
