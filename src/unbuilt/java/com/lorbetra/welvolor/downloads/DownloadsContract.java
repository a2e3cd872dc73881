/*
 * Defines the two sides of the downloads screen: the presenter takes a View through attach,
 * releases it through detach, fetches downloads and stops a named tracing, while the View shows
 * items, an empty placeholder or a message.
 */
package com.lorbetra.welvolor.downloads;

import com.lorbetra.welvolor.offlineplayback.model.DisplayableInDownloads;
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum;

import java.util.List;

public interface DownloadsContract {

    interface View {
        void setItems(List<? extends DisplayableInDownloads> displayableInDownloads);

        void showPlaceholder();

        void showSnackbar(String message);
    }

    interface Presenter {
        void attach(View view);

        void detach();

        void getDownloads();

        void stopTracing(String name, TracingOfTimeNamingEnum tracingOfTimeNamingEnum);

    }
}
