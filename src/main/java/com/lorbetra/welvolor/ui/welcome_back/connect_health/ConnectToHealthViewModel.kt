/*
 * Holds the health-connection screen's loading state and sends its analytics events. Each public
 * method builds a fixed key/value map and passes it to SendEvent.sendSnowplowEvent. Nothing in
 * this class writes _uiState or _uiEvent, so loadChange keeps its initial false and uiEvent never
 * emits from here.
 */
package com.lorbetra.welvolor.ui.welcome_back.connect_health

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.lorbetra.welvolor.analytics.SendEvent
import com.lorbetra.welvolor.core.OneTimeEvent

class ConnectToHealthViewModel(private val sendEvent: SendEvent) : ViewModel() {
    private val _uiState =
        MutableLiveData(ViewState())
    private val _uiEvent = MutableLiveData<OneTimeEvent<Events>>()
    internal val uiEvent: LiveData<OneTimeEvent<Events>>
        get() = _uiEvent
    /**
     * distinctUntilChanged passes a value to observers only when isLoading actually flips, not on
     * every new ViewState.
     */
    val loadChange: LiveData<Boolean> = _uiState.map { it.isLoading }.distinctUntilChanged()

    fun sendContinueEvent(notRightNow: Boolean) {
        // The flag changes only elementName: true gives maybe_later and false gives connect. Every
        // other entry is the same for both buttons.
        val text = if (notRightNow) "maybe_later" else "connect"
        val map = linkedMapOf(
            "eventType" to "click",
            "clickType" to "navigationClick",
            "screenName" to "wbfHealth",
            "elementName" to text,
            "elementType" to "button"
        )
        sendEvent.sendSnowplowEvent(map)
    }

    fun sendViewEvent() {
        val map = linkedMapOf(
            "eventType" to "view",
            "screenName" to "wbfHealth"
        )
        sendEvent.sendSnowplowEvent(map)
    }



    data class ViewState(
        val isLoading: Boolean = false

    )

    sealed class Events {
        data class Error(val errorMessage: String) : Events()
    }
}
