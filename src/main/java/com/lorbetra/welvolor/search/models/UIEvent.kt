/*
 * Events sent to the search UI: a snackbar string resource, or a loading-view toggle.
 */
package com.lorbetra.welvolor.search.models

import androidx.annotation.StringRes

sealed class UIEvent() {
    class SnackMessage(@StringRes val textResourceId: Int) : UIEvent()
    class LoadingView(val shouldShow: Boolean) : UIEvent()
}
