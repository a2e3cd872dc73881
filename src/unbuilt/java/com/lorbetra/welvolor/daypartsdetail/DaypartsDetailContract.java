/*
 * Contract for the daypart detail screen. The presenter is attached with a view and a daypart
 * name, loads data, handles check and detail taps and both popups, and saves or cancels a
 * reminder. It answers through the view's showDaypart, goToActionDetail, popup and reminder
 * methods.
 */
package com.lorbetra.welvolor.daypartsdetail;

import com.lorbetra.welvolor.db.daypart.DaypartActions;
import com.lorbetra.welvolor.db.reminder.Reminder;
import com.lorbetra.welvolor.models.DayActionDomainModel;

public interface DaypartsDetailContract {
    interface View {
        void showDaypart(DaypartActions daypartActions, boolean scrollToActiveAction);
        void goToActionDetail(String actionType, long actionId, String daypartName);
        void showUncheckablePopup();
        void showQuizUncheckablePopup();
        void setReminder(Reminder reminder);
        void removeReminder();
    }
    interface Presenter {
        void attach(View view, String daypartName);
        void detach();
        /**
         * index is the row's adapter position as passed by DaypartsActionsAdapter.
         */
        void goToActionDetail(DayActionDomainModel action, int index);
        void check(DayActionDomainModel action, int index);
        void showUncheckablePopup();
        void showQuizUncheckablePopup();
        void cancelReminder();
        void loadData();
        void saveReminder(int hour, int minute);
    }
}
