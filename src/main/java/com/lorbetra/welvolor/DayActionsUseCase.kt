/*
 * Keeps each daypart's action list, its checked flags, reminders and checked events. Stored
 * actions come from the DAO, while repository lists are mapped to domain models. Every
 * getDaypartActions call first runs checkResetState, which compares today's yyyyMMdd number with
 * the "timestamp" value in storage and unchecks everything when the day has moved on. check relies
 * on that: it reloads the daypart, which may reset it, and then marks a single action.
 * sendCheckedEvent and removeReminder start GlobalScope coroutines, so they return before their
 * work is done.
 */
package com.lorbetra.welvolor

import com.lorbetra.welvolor.core.net.Failure
import com.lorbetra.welvolor.core.net.Result
import com.lorbetra.welvolor.core.net.Success
import com.lorbetra.welvolor.db.daypart.DaypartActions
import com.lorbetra.welvolor.db.daypart.DaypartActionsDao
import com.lorbetra.welvolor.db.reminder.Reminder
import com.lorbetra.welvolor.db.reminder.ReminderDao
import com.lorbetra.welvolor.eventsbus.DaypartBus
import com.lorbetra.welvolor.eventsbus.DaypartBusEvent
import com.lorbetra.welvolor.keyvaluestorage.KeyValueStorage
import com.lorbetra.welvolor.models.DayActionDomainModel
import com.lorbetra.welvolor.models.DaypartDomainModel
import com.lorbetra.welvolor.models.toDomainModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class DayActionsUseCase @Inject constructor(
    private val daypartRepository: DayPartRepository,
    private val storage: KeyValueStorage,
    private val daypartActionsDao: DaypartActionsDao,
    private val reminderDao: ReminderDao
) {

    // Unchecks all actions once a new day has started since the last stored date
    private fun checkResetState() {
        val cal = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyyMMdd")
        // The date becomes an int such as yyyyMMdd. A later day always gives a larger number, even
        // across a month end, where the difference is more than one but still passes the >= 1
        // test.
        val onDate = sdf.format(cal.time).toInt()

        // When no timestamp is stored yet, today is used as the default, so the first run gives a
        // difference of 0 and resets nothing.
        val storedDate = storage.getString("timestamp", onDate.toString())?.toInt() ?: onDate
        if (onDate - storedDate >= 1) {
            // Each daypart that has actions is rewritten on its own, in id order.
            for (dai in daypartActionsDao.getDaypartActions().sortedBy { it.id }) {
                if (dai.actions.isNotEmpty()) {
                    dai.actions = dai.actions.map { it.copy(checked = false) }
                    saveDaypartActions(dai)
                }
            }
        }
        // The date is written on every call, reset or not, so the next comparison starts from
        // today.
        storage.putString("timestamp", onDate.toString())
    }

    /**
     * A Failure with a null error gets a generic Throwable, so callers always receive a non-null
     * error.
     */
    suspend fun getAllDayActions(): Result<List<DaypartDomainModel>> =
        when (val result = daypartRepository.loadAllDayActions()) {
            is Success -> {
                Success(result.data.toDomainModel())
            }
            is Failure -> Failure(
                result.error ?: Throwable("can't load list")
            )
        }

    /**
     * Maps the repository's merged list the same way getAllDayActions maps the full list.
     */
    suspend fun getAllDayActionsMerged(): Result<List<DaypartDomainModel>> =
        when (val result = daypartRepository.loadMergedDayActions()) {
            is Success -> {
                Success(result.data.toDomainModel())
            }
            is Failure -> Failure(
                result.error ?: Throwable("can't load list")
            )
        }

    fun getDaypartActions(): List<DaypartActions> {
        checkResetState()
        return daypartActionsDao.getDaypartActions().sortedBy { it.id }
    }

    /**
     * A daypart the DAO does not know yields a Failure that carries a bare Exception.
     */
    fun getDaypartActions(daypartId: String): Result<DaypartActions> {
        checkResetState()
        val dai = daypartActionsDao.getDaypartActions(daypartId)
        return if (dai != null) {
            Success(dai)
        } else {
            Failure(Exception())
        }
    }

    fun getActions(daypartId: String): Result<List<DayActionDomainModel>> {
        // Unlike getDaypartActions, this does not run checkResetState, so flags from a past day
        // can still show as checked here.
        val actions = daypartActionsDao.getDaypartActions().firstOrNull { it.id == daypartId }?.actions
        return if (actions != null) {
            Success(actions)
        } else {
            Failure(Exception())
        }
    }


    fun getAction(daypartId: String, actionId: Long): Result<DayActionDomainModel> {
        // Gives a Failure both when the daypart is missing and when it has no action with this id.
        val action = daypartActionsDao.getDaypartActions().firstOrNull { it.id == daypartId }?.actions?.firstOrNull {
            it.id == actionId
        }

        return if (action != null) {
            Success(action)
        } else {
            Failure(Exception())
        }
    }

    fun saveDaypartActions(daypartActions: DaypartActions) {
        daypartActionsDao.saveDaypartActions(daypartActions)
    }

    fun saveDaypartActions(daypartActions: List<DaypartActions>) {
        daypartActionsDao.saveDaypartActions(daypartActions)
    }

    // A reminder with a time is an enabled one; removeReminder deletes it again.
    fun saveReminderTime(daypartId: String, hour: Int, minute: Int) {
        reminderDao.saveReminder(Reminder(daypartId, hour, minute, true))
    }

    fun check(id: Long, daypartId: String) {
        // The event is sent before the data changes, and it is sent even when the daypart is not
        // found. daypartId must parse as a Long.
        DaypartBus.send(DaypartBusEvent.ActionTicked(id, daypartId.toLong()))
        // This load runs the daily reset first, so on a new day the old checks are cleared and
        // only this action ends up checked.
        val actions = getDaypartActions(daypartId)

        if (actions is Success) {
            // Only the action with the matching id changes. If no action matches, the list is
            // saved unchanged.
            actions.data.actions = actions.data.actions.map {
                if (it.id == id) {
                    it.copy(checked = true)
                } else
                    it
            }
            saveDaypartActions(actions.data)
        }
    }

    fun sendCheckedEvent(id: Long, daypartId: String) {
        // The time is taken before launch, so it records when check was requested, not when the
        // send runs.
        val now = Date()
        GlobalScope.launch {
            daypartRepository.sendCheckedEvent(
                triggerId = id,
                daypartId = daypartId,
                timeStamp = now
            )
        }
    }

    /**
     * Both tables are emptied synchronously, unlike removeReminder, which deletes in a coroutine.
     */
    fun clearAll() {
        daypartActionsDao.removeAll()
        reminderDao.removeAll()
    }

    fun removeReminder(daypartId: String) {
        GlobalScope.launch {
            reminderDao.deleteReminder(daypartId = daypartId)
        }
    }

    fun getReminder(daypartId: String): Result<Reminder> {
        val reminder = reminderDao.getReminder(daypartId = daypartId)
        return if (reminder != null) {
            Success(reminder)
        } else {
            Failure(Exception())
        }
    }

    fun getAllReminders(): List<Reminder> {
        return reminderDao.getReminders()
    }


}
