/*
 * Declares a Presenter that is attached to and detached from a View and loads a program by long
 * id, and a View that toggles a progress bar and receives content or error text as strings.
 */
package com.lorbetra.welvolor.ui.weeklygoal.fragments.program;

public interface CollectionsProgramContract {

    interface Presenter {
        void attach(View v);
        void detach();

        void loadProgram(long programId);
        void addStartNowFlagToStorage();
        void sendViewEvent(String screenName);
        void sendClickEvent(String actionForEvent, String screen);

        String getTrailerUrl();
    }

    interface View {
        void showProgressbar();
        void hideProgressbar();

        void updateContent(String jsonOfProgramData);
        void showErrorMessage(String errorMsg);
    }
}
