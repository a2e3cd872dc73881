/*
 * Adapts the Action fragments mapper of TodayDailyPlanQuery to Apollo's ObjectReader: read passes
 * the response reader straight to dayPartActionFieldMapper and returns the built fragment as an
 * untyped Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ActionFragmentReader implements ResponseReader.ObjectReader {

    public final TodayDailyPlanQuery.Action.Fragments.Mapper fragmentMapper;

    public ActionFragmentReader(TodayDailyPlanQuery.Action.Fragments.Mapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return fragmentMapper.dayPartActionFieldMapper.map(responseReader);
    }
}
