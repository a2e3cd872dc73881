/*
 * Contract for the reminder detail screen. The presenter is attached to a view, loads one action
 * by daypart name and action id, and sends a view event. It answers through loadActionReminder or
 * cancel.
 */
package com.lorbetra.welvolor.daypartsactions;

import com.lorbetra.welvolor.models.DayActionDomainModel;

public interface DaypartsReminderDetailContract {
    interface View {
        void loadActionReminder(DayActionDomainModel action, boolean shouldChange);
        void cancel();
    }
    interface Presenter {
        void loadDayPart(String daypartName, long actionId);
        void attach(View view);
        void detach();
        void sendViewEvent();
    }
}
