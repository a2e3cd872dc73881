/*
 * Coroutine-style contract whose methods take a Continuation. It loads plank info and the latest
 * workouts as Apollo query data wrapped in Result. It also records a plank from its seconds, start
 * date and end date.
 */
package com.lorbetra.welvolor.goodlifefirsttab;

import com.welvolor.lorbetra.apolloqraphql.query.LatestWorkoutsQuery;
import com.welvolor.lorbetra.apolloqraphql.query.PlankInfoQuery;
import com.lorbetra.welvolor.core.net.Result;

import java.util.Date;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface GoodLifeFirstTabRepository {
    Object getPlankInfo(Continuation<? super Result<? extends PlankInfoQuery.Data>> $completion);
    Object sendPlank(long plankSecs, Date startDate, Date endDate, Continuation<? super Unit> $completion);
    Object getLatestWorkouts(Continuation<? super Result<? extends LatestWorkoutsQuery.Data>> $completion);
}
