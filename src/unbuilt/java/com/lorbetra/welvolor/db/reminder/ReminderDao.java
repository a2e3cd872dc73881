/*
 * Reminder read, save and delete operations, with single rows chosen by a daypart id string.
 */
package com.lorbetra.welvolor.db.reminder;

import java.util.List;

public interface ReminderDao {
    void deleteReminder(String str);

    Reminder getReminder(String str);

    List<Reminder> getReminders();

    void removeAll();

    void saveReminder(Reminder reminder);
}
