/*
 * Adapts the DailyReminderAction fragments mapper of TodayDailyPlanQuery to Apollo's ObjectReader.
 * read hands the reader to that mapper's dayPartActionFieldMapper, the same field name the Action
 * reader uses, and returns an Object.
 */
package com.welvolor.lorbetra.apolloqraphql.query;

import com.apollographql.apollo.api.internal.ResponseReader;

public final class ActivityFragmentReader implements ResponseReader.ObjectReader {

    public final TodayDailyPlanQuery.DailyReminderAction.Fragments.Mapper fragmentMapper;

    public ActivityFragmentReader(TodayDailyPlanQuery.DailyReminderAction.Fragments.Mapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object read(ResponseReader responseReader) {
        return fragmentMapper.dayPartActionFieldMapper.map(responseReader);
    }
}
