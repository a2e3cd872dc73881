package com.welvolor.lorbetra.apolloqraphql.query;

/**
 * Delegates reading to the fragmentMapper field of the given ActionFragmentsMapper.
 */
public final class ActionFragmentReader implements s3.j_2.b_2 {

    public final TodayDailyPlanQuery.Action.ActionFragments.ActionFragmentsMapper fragmentMapper;

    public ActionFragmentReader(TodayDailyPlanQuery.Action.ActionFragments.ActionFragmentsMapper fragmentMapper) {
        this.fragmentMapper = fragmentMapper;
    }

    @Override
    public Object a(s3.j_2 responseReader) {
        return fragmentMapper.fragmentMapper.a(responseReader);
    }
}
