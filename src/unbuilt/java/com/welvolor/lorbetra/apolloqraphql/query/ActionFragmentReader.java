package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Delegates reading to the fragmentMapper field of the given ActionFragmentsMapper.
 */
public final class ActionFragmentReader implements ResponseReader.ObjectReader {

    public final TodayDailyPlanQuery.Action.ActionFragments.ActionFragmentsMapper fragmentMapper;

    public ActionFragmentReader(TodayDailyPlanQuery.Action.ActionFragments.ActionFragmentsMapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return fragmentMapper.fragmentMapper.map(responseReader);
    }
}
