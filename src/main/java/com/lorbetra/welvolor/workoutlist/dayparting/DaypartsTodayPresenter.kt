package com.lorbetra.welvolor.workoutlist.dayparting

import com.lorbetra.welvolor.eventsbus.DaypartBusEvent
import com.lorbetra.welvolor.favoriteslibrary.LibraryBusEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.consumeEach

class DaypartsTodayPresenter {
    fun subscribeToBuses() {
        // Each bus gets its own coroutine because consumeEach suspends until its channel closes,
        // so one loop would block the other.
        launch {
            eventBus.consumeEach{
                // Handlers run on the main thread, one event at a time.
                withContext(Dispatchers.Main) {
                    handleLibraryBusEvent(it)
                }
            }
        }
        launch {
            daypartBus.consumeEach{
                withContext(Dispatchers.Main) {
                    handleDaypartBusEvent(it)
                }
            }
        }
    }

}
