/*
 * Defines the downloads screen's two sides: a presenter that is attached to and detached from a
 * view, and a view that shows items, a placeholder or a snackbar message.
 */
package com.lorbetra.welvolor.downloads

import com.lorbetra.welvolor.offlineplayback.model.DisplayableInDownloads
import com.lorbetra.welvolor.tracingoftime.TracingOfTimeNamingEnum

/**
 * Downloads architecture contract.
 */
interface DownloadsContract {
    interface View {
        fun setItems(items: List<DisplayableInDownloads>)
        fun showPlaceholder()
        fun showSnackbar(message: String)
    }
    interface Presenter {
        fun attach(view: View)
        fun detach()
        fun getDownloads()
        fun stopTracing(screenName: String, tracingName: TracingOfTimeNamingEnum)
    }
}
