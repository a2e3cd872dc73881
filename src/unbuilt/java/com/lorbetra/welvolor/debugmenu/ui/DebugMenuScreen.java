/*
 * The debug menu's screen implements this interface. It shows the build number, the user and guest
 * ids and the A/B test variants. It also hides or shows the custom URL field, selects a source,
 * returns to the splash screen and writes or shares files.
 */
package com.lorbetra.welvolor.debugmenu.ui;

import com.lorbetra.welvolor.debugmenu.model.ABTestVariant;

import java.io.IOException;
import java.util.List;

public interface DebugMenuScreen {

    public interface View {
        void customUrlHidden(boolean hidden);

        String getBaseUrl();

        void goToSplashScreen();

        boolean isABOverrideChecked();

        boolean isProForcedChecked();

        void loadABTests(List<ABTestVariant> list);

        void selectSource(int source);

        void sendFile(String str);

        void setBuildNr();

        void setGuestId(String str);

        void setUserIdExternal(String str);

        void setUserIdInternal(String str);

        void toggleGuest(boolean guest);

        /**
         * Callers must handle the IOException that writing the file can raise.
         */
        void writeFile(String str, List<String> list) throws IOException;
    }
}
