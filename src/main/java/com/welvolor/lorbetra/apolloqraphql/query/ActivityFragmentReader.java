package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Delegates reading to the fragmentMapper field of the given DailyReminderActionFragmentsMapper.
 */
public final class ActivityFragmentReader implements s3.j_2.b_2 {

    public final TodayDailyPlanQuery.DailyReminderAction.DailyReminderActionFragments.DailyReminderActionFragmentsMapper fragmentMapper;

    public ActivityFragmentReader(TodayDailyPlanQuery.DailyReminderAction.DailyReminderActionFragments.DailyReminderActionFragmentsMapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object a(s3.j_2 responseReader) {
        return fragmentMapper.fragmentMapper.a(responseReader);
    }
}
