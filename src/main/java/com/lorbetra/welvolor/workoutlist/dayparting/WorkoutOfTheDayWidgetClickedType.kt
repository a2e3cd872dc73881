/*
 * Wraps the generic Map<Int, WorkoutMeta> type so Gson can deserialize into it.
 */
package com.lorbetra.welvolor.workoutlist.dayparting

import com.lorbetra.welvolor.core.WorkoutMeta
import com.google.gson.reflect.TypeToken

class WorkoutOfTheDayWidgetClickedType :
    TypeToken<Map<Int, WorkoutMeta>>()
