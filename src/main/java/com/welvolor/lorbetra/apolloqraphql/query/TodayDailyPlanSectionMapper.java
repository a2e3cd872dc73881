package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Forwards the reader to the FeaturedCollection fragment mapper; it reads no field of its own.
 */
public final class TodayDailyPlanSectionMapper implements s3.j_2.b_2 {

    public final TodayDailyPlanQuery.FeaturedCollection.FeaturedCollectionFragments.FeaturedCollectionFragmentsMapper section;

    public TodayDailyPlanSectionMapper(TodayDailyPlanQuery.FeaturedCollection.FeaturedCollectionFragments.FeaturedCollectionFragmentsMapper fragments) {
        this.section = fragments;
    }

    @Override
    public final Object a(s3.j_2 field) {
        return this.section.fragmentMapper.read(field);
    }
}
